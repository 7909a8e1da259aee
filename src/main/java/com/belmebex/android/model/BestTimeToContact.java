package com.belmebex.android.model;

import java.io.Serializable;

public class BestTimeToContact implements Serializable {
}
