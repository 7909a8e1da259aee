package com.belmebex.android.model;

public class Session {
}
