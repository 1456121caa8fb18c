/*
 * Plays one video stored as a file under the page's resource directory, either in the embedded
 * VideoView or in an external player chosen by the system. onTempVoCreate builds the file path and
 * attaches the listeners, or leaves the page right away when no video is named. onResume then
 * calls resume, which sets the screen orientation and either plays the file or asks whether to
 * download it. The download, completion, error and delete flows run in separate listener, handler
 * and task classes. They reach back through the public methods and the static helpers at the end,
 * which expose private fields such as the progress dialog and the downloading flag.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.simplepage.SimplePageVideoVo;
import com.sollavan.mcd33183.activity.base.BasePageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;

import java.io.File;

public class SimplePageVideo extends BasePageActivity
{
	// 视频播放器 -|- mVideoView
	private VideoView mVideoView;
	// 媒体控制器 -|- mMediaController
	private MediaController mMediaController;
	// 数据表达 -|- pageItem
	private SimplePageVideoVo pageItem;
	// 视频文件路径 -|- videoPath
	private String videoPath;
	// 视频文件 -|- videoFile
	private File videoFile;
	// 消息框 -|- mProgressDialog
	private ProgressDialog mProgressDialog;
	// 下载线程 -|- downThread
	private Thread downThread;

	/** -|-==变量：文件下载相关信息==-|- **/
	public static final int GUI_STOP_NOTIFIER = 0x1001;
	public static final int GUI_THREADING_NOTIFIER = 0x1002;
	public static final int GUI_TOTALSIZE_NOTIFIER = 0x1003;
	public static final int GUI_FAILD = -1;

	// 视频是否正在下载 -|- downLoading
	private boolean downLoading = false;

	/** -|-==========================================-|- **/

	boolean initialized = true;

	public Handler handler = new VideoHandler(this);

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Skipped while externalPlaying is true, so returning from the external player does not
		// restart playback; only resume itself clears the flag.
		if (!externalPlaying)
			resume();
	}

	private void resume()
	{
		// A null or empty video means onTempVoCreate left videoPath and videoFile unset, so this
		// must return before they are used.
		if ("".equals(pageItem.getVideo()) || pageItem.getVideo() == null)
		{
			// do nothing
			return;
		}

		externalPlaying = false;

		// 判断是否横屏播放
		if (pageItem.getOrientation() == 0)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// 判断视频文件是否存在
		if (videoFile.exists())
		{
			// 如果视频已经存在
			playVideo();
		}
		else
		{
			// downLoading is changed only through setDownLoading. While it is true, resume neither
			// plays nor shows the download prompt again.
			if (downLoading)
			{
				// 如果正在下载
			}
			else
			{
				// 提示是否开始下载
				downLoadFile();
			}
		}

	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Only pages that resume forced into landscape, those with orientation 0, are switched
		// back to portrait when leaving.
		if (pageItem.getOrientation() == 0)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		if (mVideoView != null && mVideoView.isPlaying())
		{
			mVideoView.pause();
		}
	}

	/**
	 * @description 视频下载完成
	 */
	public void downVideoDone()
	{
		// Dialogs are built on the parent activity because this page runs embedded in another
		// activity; getParent() returns null for a standalone activity.
		new AlertDialog.Builder(this.getParent()).setTitle(
				R.string.alertTitle).setMessage(R.string.downSuccess)
				.setPositiveButton(R.string.aboutOK, // 对话框[是]按钮
						new VideoDoneListener(this)).show();
	}

	/**
	 * @description 视频下载处理
	 */
	protected void downLoadFile()
	{
		new AlertDialog.Builder(this.getParent())
				.setTitle(R.string.telAlertTitle) // 对话框标题
				.setMessage(R.string.downMsg) // 对话框内容
				.setPositiveButton(R.string.alertYES, // 对话框[是]按钮
						new DownloadConfirmListener(this))
				.setNegativeButton(R.string.alertNO, // 对话框[否]按钮
						new DownloadCancelListener(this)).show();
	}

	public void downVideoFile()
	{

		// The horizontal progress dialog starts at 0 and is kept in a field that other classes
		// read through getProgressDialog.
		mProgressDialog = new ProgressDialog(SimplePageVideo.this.getParent());
		mProgressDialog.setTitle(R.string.downVideo);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setProgress(0);
		mProgressDialog.show();

		// The download work runs on a new thread, so the UI thread stays free to show the dialog.
		downThread = new Thread(new VideoDownloadTask(this));
		downThread.start();
	}

	// 是否由本地video播放器播放
	boolean externalPlaying = false;

	/**
	 * @description 播放视频
	 */
	public void playVideo()
	{
		if (pageItem.getSystemPlay() == 0)
		{
			try
			{
				mVideoView.setVideoPath(videoPath);
				mVideoView.start();

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(videoFile), "video/*");
				startActivity(intent);
				// Set only if startActivity returns without throwing. If no app can take the
				// intent, the exception is printed and the flag stays false.
				externalPlaying = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	protected void confirmDeleteVideoFile()
	{
		// When the file is absent, no dialog is shown.
		if (videoFile.exists())
			new AlertDialog.Builder(this.getParent())
					.setTitle(R.string.alertTitle) // 对话框标题
					.setMessage(R.string.confirmDeleteVideo) // 对话框内容
					.setPositiveButton(R.string.alertYES, // 对话框[是]按钮
							new DeleteConfirmListener(this))
					.setNegativeButton(R.string.alertNO, // 对话框[否]按钮
							new DeleteCancelListener(this)).show();
	}

	public void deleteVideoFile()
	{
		// Both branches end in a dialog whose OK button is handled by a listener that is given
		// this activity.
		if (videoFile.exists())
		{
			videoFile.delete();
			// 删除成功
			new AlertDialog.Builder(this.getParent()).setTitle(
					R.string.alertTitle).setMessage(R.string.deleteSuccess)
					.setPositiveButton(R.string.aboutOK, // 对话框[是]按钮
							new DeleteDoneListener(this)).show();
		}
		else
		{
			// 文件不存在
			new AlertDialog.Builder(this.getParent()).setTitle(
					R.string.alertTitle).setMessage(R.string.fileNotExists)
					.setPositiveButton(R.string.aboutOK, // 对话框[是]按钮
							new FileNotExistsListener(this)).show();
		}
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState,
			TempVoResult tempResult)
	{
		this.setContentView(R.layout.simplepage_video);

		mVideoView = (VideoView) findViewById(R.id.simplePageVideo_video);

		this.pageItem = (SimplePageVideoVo) tempResult.getPageVo();
		// With no video, a template id above 0 opens that page and the method then ends normally;
		// otherwise pageBack is called and the method returns at once.
		if ("".equals(pageItem.getVideo()) || pageItem.getVideo() == null)
		{
			// 如果视频ID是空的
			if (pageItem.getnTemplateid() > 0)
			{
				goNextPage(pageItem.getnTemplateid(), pageItem.getnPageid(),
						false);
			}
			else
			{
				this.pageBack();
				return;
			}
		}
		else
		{
			// The file sits directly under the resource directory and is named by the video value.
			// Whether it exists decides, in resume, between playing and offering a download.
			videoPath = this.getResourceDir() + File.separator
					+ pageItem.getVideo();
			videoFile = new File(videoPath);

			// 是否指定播放控制条
			if (pageItem.getMediaControl() == 1)
			{
				// A MediaController is attached only when mediaControl is 1; otherwise the
				// VideoView shows no playback controls.
				mMediaController = new MediaController(this);
				mVideoView.setMediaController(mMediaController);
			}

			// 设置播放完成触发函数
			mVideoView.setOnCompletionListener(new VideoCompletionListener(this));
			// 处理错误方法
			mVideoView.setOnErrorListener(new VideoErrorListener(this));

		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns false without calling super, so this activity reports every key as unhandled and
		// skips the superclass key handling.
		return false;
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass()
	{
		return new SimplePageVideoParser(SimplePageVideo.this);
	}

	public static void returnToPreviousPage(SimplePageVideo video)
	{
		video.pageBack();
	}

	/**
	 * Same as returnToPreviousPage.
	 */
	public static void returnToPreviousPageAlt(SimplePageVideo video)
	{
		video.pageBack();
	}

	/**
	 * Returns the value it stores, so a caller can set the flag and test it in one expression.
	 */
	public static boolean setDownLoading(SimplePageVideo video,
			boolean downLoading)
	{
		video.downLoading = downLoading;
		return downLoading;
	}

	public static ProgressDialog getProgressDialog(SimplePageVideo video)
	{
		return video.mProgressDialog;
	}

	public static SimplePageVideoVo getPageItem(SimplePageVideo video)
	{
		return video.pageItem;
	}

	/**
	 * flag is not used. The next page is always opened with false.
	 */
	public static void navigateNext(SimplePageVideo video, int tplId,
			String pageId, boolean flag)
	{
		video.goNextPage(tplId, pageId, false);
	}

	/**
	 * Same as navigateNext; flag is likewise ignored and the next page is opened with false.
	 */
	public static void navigateNextAlt(SimplePageVideo video,
			int tplId, String pageId, boolean flag)
	{
		video.goNextPage(tplId, pageId, false);
	}

}
