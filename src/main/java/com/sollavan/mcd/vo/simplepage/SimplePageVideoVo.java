/*
 * Video page settings: video source, download address, three int playback options, and a link
 * target given as a template id and page id.
 */
package com.sollavan.mcd.vo.simplepage;

import com.sollavan.mcd.vo.base.ContainerVo;

public class SimplePageVideoVo extends ContainerVo {
	private String video, downURL;
	private int orientation, systemPlay, mediaControl, nTemplateid;
	private String nPageid;
	public String getVideo() { return video; }
	public String getDownURL() { return downURL; }
	public int getOrientation() { return orientation; }
	public int getSystemPlay() { return systemPlay; }
	public int getMediaControl() { return mediaControl; }
	public int getnTemplateid() { return nTemplateid; }
	public String getnPageid() { return nPageid; }
}
