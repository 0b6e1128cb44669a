package com.belvifen.kqjr.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.belvifen.kqjr.command.Command;

/**
 * Task that does no background work. The string given to the constructor goes straight to the
 * command.
 */
public class HttpAsyncTask extends AsyncTask{

    private String string;
    private Context context;
    private Command command;

    public HttpAsyncTask(String string,Context context,Command command){
        this.string =string;
        this.context =context;
        this.command = command;
    }

    /**
     * Returns the stored string unchanged, so a null string reaches the command as a null result.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return string;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Runs on the main thread, so the command may update views.
        String nr = (String) o;
        command.setResult(nr);
        command.execute();
    }
}
