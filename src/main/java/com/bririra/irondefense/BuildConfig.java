package com.bririra.irondefense;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
