/*
 * Groups user actions that need a context: opening a link, sharing the store link, asking for a
 * rating and showing a custom toast. openUrl, the rating dialog's buttons and showToast cast the
 * context to Activity, so it must be one for those to work.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavan.wordflags.R;

public class AppActions {
    public  Context context;
    public  Toast toast;

    public  AppActions(Context context){
        this.context = context;
    }

    public  void openUrl(String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        // Opens the link in a browser, then finishes the calling activity, leaving that screen
        // behind.
        context.startActivity(browserIntent);
        ((Activity) context).finish();
    }

    public  void shareApp(){
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store link follows a blank line, so it sits on its own line in the shared text.
        String shareMessage= "Word Flags it's is very good application to learn word of flags and capital, downloading and use it now.\n\n";
        shareMessage = shareMessage + AppConstants.storeUrl;
        intent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.appName);
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        context.startActivity(Intent.createChooser(intent, AppConstants.appName));
    }

    public  void showRateDialog(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context , AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle(AppConstants.appName);
        alertDialog.setIcon(R.drawable.titleicon);
        alertDialog.setMessage("Please rate 5 stars if you love this app.\n 1. Click [Yes] in this dialog\n 2. Scroll down and click 5 stars \n 3.Leave us review \n\n Thanks you for support!");
        // Both buttons finish the hosting activity; only Yes opens the store page first.
        alertDialog.setNegativeButton("No",  new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = AppConstants.storeUrl;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                context.startActivity(browserIntent);
                ((Activity) context).finish();
                dialog.dismiss();
            }
        });

        alertDialog.create().show();
    }

    public  void  showToast(String text){
        // Any exception here, including the Activity cast failing for another kind of context, is
        // caught and dropped so it does not reach the caller.
        try {

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.toat, null);
            TextView message = layout.findViewById(R.id.txtToast);
            // Cancelling the previous toast first makes rapid calls replace the shown message
            // instead of queuing behind it.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = new Toast(context);
            toast.setView(layout);
            message.setText(text);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }
    }
}
