package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Body of the v2 external and internal message posts.
 */
public class MessageDetails implements Serializable {
}
