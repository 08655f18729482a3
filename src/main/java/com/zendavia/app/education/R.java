package com.zendavia.app.education;

public final class R {
}
