/*
 * Serializable attachment record with type, link, visibility and source strings, plus an audio
 * flag and a video length. The last two can be set but have no getters.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;

/**
 * A media file attached to a multi-point inspection.
 */
public class AttachmentDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String type;
	private String link;
	private String visibility;
	private String source;
	/**
	 * The audio flag is a string, not a boolean, so its value is whatever text the sender puts in.
	 */
	private String hasAudio;
	/**
	 * A boxed Integer, so a length that is never set stays null.
	 */
	private Integer videoLength;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setHasAudio(String hasAudio) {
		this.hasAudio = hasAudio;
	}

	public void setVideoLength(Integer videoLength) {
		this.videoLength = videoLength;
	}
}
