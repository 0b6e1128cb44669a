/*
 * Hands a prepared JSON string to a Command on the main thread. doInBackground returns the stored
 * string unchanged, and onPostExecute then calls setResult and execute on the command, in that
 * order.
 */
package com.belvifen.kqjr.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.belvifen.kqjr.command.Command;

public class HttpAsyncTask extends AsyncTask{

    private String json;
    private Context context;
    private Command command;

    public HttpAsyncTask(String json,Context context,Command command){
        this.json =json;
        this.context =context;
        this.command = command;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return json;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        command.setResult((String) o);
        command.execute();
    }
}
