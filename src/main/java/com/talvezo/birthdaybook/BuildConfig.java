package com.talvezo.birthdaybook;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
