/*
 * Empty response type: the reply body is accepted, but no field is kept.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class UpdateUserPreferenceResponse implements Serializable {
}
