package com.zaltara.xmtgllk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
