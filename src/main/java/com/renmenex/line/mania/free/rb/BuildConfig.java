package com.renmenex.line.mania.free.rb;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
