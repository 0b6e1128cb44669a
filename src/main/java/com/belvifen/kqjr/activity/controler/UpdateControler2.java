/*
 * Asks the server for the current app version and, when its version name differs from the
 * installed one, shows an update dialog that downloads the package and opens the system installer.
 * check posts the platform type and passes the response to onCheck, which compares versions and
 * calls callUpdateDialog. The dialog's download button deletes any earlier file at the download
 * path and starts downloadFile, which shows a progress dialog while xUtils fetches the file, then
 * calls setUpApk. The activity and apkPath fields carry state from the check and the button click
 * into the download callbacks.
 */
package com.belvifen.kqjr.activity.controler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Update;
import com.belvifen.kqjr.bean.Update2;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.basecallback.BaseDownLoadCallBack;
import com.belvifen.kqjr.http.httpinterface.CheckUpdateHttpInterface2;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.FileUtils;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.belvifen.kqjr.widget.dialog.CommonDialog_new;

import java.io.File;

import okhttp3.Call;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateControler2 {

	private static CommonDialog dialog;
	/**
	 * Fixed file name, so every update is saved to the same path in the download directory.
	 */
	private static final String fileName = "update.apk" ;
	BaseActivity activity;
	/**
	 * Kept as a field so the background-download button and the download callbacks can dismiss it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Set when the download button is clicked and read again in onSuccess to start the install.
	 */
	private String apkPath;
	private int max;
	private int curren;

	public void check(BaseActivity activity)
	{
		// Passes false, so a check that finds no update stays silent.
		check(activity,false);
		this.activity = activity;
	}	

	/**请求 版本等信息*/
	public void check(final BaseActivity activity,final boolean showIsNewToast){
		HttpParam map=new HttpParam();
		this.activity = activity;
		map.put(CheckUpdateHttpInterface2.app_type, "Android");

		CheckUpdateHttpInterface2 check=new CheckUpdateHttpInterface2() {
			// Network errors are ignored, so a failed check shows nothing.
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(BaseResultBody baseResult, Update2 result, int id) {
				onCheck(activity,baseResult,result,showIsNewToast);
			}
		};

		HttpUtil.post(activity, map, check);
	}

	/**判断是否需要更新*/
	private void onCheck(BaseActivity mainActivity,BaseResultBody baseResult, Update2 result,boolean showIsNewToast) {
		// A null result does nothing. The comparison is exact string equality: server "1.2.1"
		// against installed "1.2.0" shows the dialog, as would any other differing string.
		if(result!=null){
			//版本号与当前版本相同则无需更新
			if (result.getVersion().getApp_version().equals(ApkInfoUtil.getAppVersionName(activity)))
			{
				if(showIsNewToast)
				{
					Toast.makeText(mainActivity, "已是最新", Toast.LENGTH_SHORT).show();
				}		
			}
			else {

				callUpdateDialog(mainActivity,baseResult,result);
			}
		}
	}

 	public  void callUpdateDialog(BaseActivity mainActivity, BaseResultBody baseResult, final Update2 result) {
		final CommonDialog_new commonDialog_new = new CommonDialog_new();
		// Prefixing "" turns a null notes or version value into the text "null" instead of
		// throwing.
		commonDialog_new.setMessage(""+result.getVersion().getNotes());
		commonDialog_new.setStr_verson(""+result.getVersion().getApp_version());

		commonDialog_new.setTitle("发现新版本");
		commonDialog_new.setButtonLeftRightText("ss");
		commonDialog_new.setButtonLeftRightClickListener(new LimitOnClickListener() {
			@Override
			public void onLimitClick(View v) {
				// The earlier file at this path is deleted before the new download is written
				// there.
				apkPath = Config.getDownLoadPath() + fileName;
				FileUtils fileUtils = new  FileUtils();
				fileUtils.deleteFile(apkPath);
				downloadFile(result.getVersion().getApp_url(), apkPath);
				Log.e("更新URL", "" + result.getVersion().getApp_url());
				Log.e("更新dir", "" + apkPath);
				Log.e("更新REsult", "" + result.toString());
				commonDialog_new.dismiss();
			}
		});
		commonDialog_new.setCancelable(false);

		//更新类型为"0"时允许关闭对话框
		if(result.getVersion().getApp_update_type().equals("0"))
		{
			commonDialog_new.setButtonCenterText("sss");
			commonDialog_new.setCancelable(true);
			commonDialog_new.setButtonCenterClickListener(new LimitOnClickListener() {
				@Override
				public void onLimitClick(View v) {
					commonDialog_new.dismiss();
				}
			});
		}
		// Shown as a fragment through the activity's support FragmentManager under CommonDialog's
		// tag.
		commonDialog_new.show(mainActivity.getSupportFragmentManager(),CommonDialog.TAG);
		
	}
	/**
	 * Creates the download directory, downloads through HttpUtil into it under fileName, and opens
	 * the installer only when a file comes back; an exception while starting is printed.
	 */
	private static void startDownLoad(final BaseActivity mainActivity, BaseResultBody baseResult,  Update result) {
		try {
			String dir = Config.getDownLoadPath();
			FileUtils fileUtils = new  FileUtils();
			fileUtils.deleteFile(dir + "/"+fileName);
			fileUtils.createSDDir(dir);
			HttpUtil.postDownLoad(mainActivity, result.getDownloadUrl(), new BaseDownLoadCallBack(mainActivity, dir, fileName) {

				@Override
				public void onError(Call call, Exception e, int id) {

				}

				@Override
				public void onResponse(File response, int id) {
					if(response != null)
					{
						Toast.makeText(mainActivity, "下载成功", Toast.LENGTH_SHORT).show();
						setUpApk(mainActivity,response.getPath());
					}
					else
					{
						Toast.makeText(mainActivity, "下载失败", Toast.LENGTH_SHORT).show();
					}


				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void setUpApk(Context context,String path)
	{
		try {
			Intent intent = new  Intent( Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A VIEW intent on the file with the package-archive MIME type is handled by the
			// system installer; FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity Context.
			// Any exception shows an install-failed toast.
			intent.setDataAndType(Uri.parse("file://"+ path),  "application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}   
	}

	private void downloadFile(String url, String path) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("下载中,请稍后...");
		// The neutral button only hides the progress dialog; the download keeps running, and
		// onSuccess still starts the install.
		progressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "去后台下载", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				progressDialog.dismiss();
			}
		});
		progressDialog.setCanceledOnTouchOutside(false);
		RequestParams requestParams = new RequestParams(url);
		// xUtils writes the response body straight to this path.
		requestParams.setSaveFilePath(path);
		x.http().get(requestParams, new Callback.ProgressCallback<File>() {

			@Override
			public void onStarted() {

			}

			@Override
			public void onWaiting() {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onSuccess(File result) {
				Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				// Installs from the apkPath field set by the dialog click.
				setUpApk(activity, apkPath);
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				// Progress is shown in whole megabytes: the long is cast to int before dividing,
				// so a total of 5,242,880 bytes gives a max of 5, and anything under 1,048,576
				// bytes shows as 0.
				progressDialog.setMax((int)total/1024/1024);
				progressDialog.setProgress((int)current/1024/1024);

			}
			@Override
			public void onFinished() {

			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ex.printStackTrace();
				Toast.makeText(activity, "下载失败，请检查网络和SD卡,或在应用市场更新", Toast.LENGTH_SHORT).show();
				// On failure the trace is printed, a message shown and the progress dialog closed;
				// the earlier file was already deleted before the download began.
				progressDialog.dismiss();
			}
		});
		// The progress dialog is shown after the request is issued.
		progressDialog.show();
	}
}
