/*
 * Shows the about screen with a title, the app's version name and a tappable license entry.
 * Tapping that entry builds an AlertDialog whose custom view holds a WebView that renders a
 * bundled HTML agreement from the app's assets. The dialog's single button only dismisses it.
 */
package cn.cydano.pgzd.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.utils.ApkUtil;

import module.learn.common.base.BaseActivity;

public class AboutActivity extends BaseActivity {
   @BindView(R.id.tv_version)          TextView tvVersion ;


   @Override
   protected int getLayoutId() {
      return R.layout.activity_about;
   }

   @Override
   protected void initView() {
      setMyTitle("关于我们");
      tvVersion.setText(ApkUtil.getVersionName(this));
   }

   @OnClick({R.id.tv_lincence})
   public void onClick(View v) {
      loadDeal();
   }


   /**
    * Builds a new dialog and WebView on each tap, so repeated taps inflate and load the page again
    * instead of reusing a view.
    */
   private void loadDeal() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      View view = getLayoutInflater().inflate(R.layout.dialog_register_load, null);
      ((ScrollView) view.findViewById(R.id.dialogScroll))
              .setBackgroundColor(getResources().getColor(R.color.white));

      WebView webView = (WebView) view.findViewById(R.id.dialogWeb);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
      webView.getSettings().setDomStorageEnabled(true);
      webView.loadUrl("file:///android_asset/dealText.html");
      // Both overrides keep link navigation inside the dialog. The String form returns false so
      // the WebView loads the link itself, and the request form loads the URL into the same view
      // and reports the link as handled. Without a client, link taps could be handed to an outside
      // browser.
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
         }


         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
         }
      });
      builder.setView(view);
      builder.setPositiveButton("我已阅读该协议", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
         }
      });
      builder.show();

   }
}
