package com.cylanex.laser_simulator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
