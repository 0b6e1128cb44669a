/*
 * Base callback: setResult stores a response string; execute does nothing by default.
 */
package com.belvifen.kqjr.command;

public abstract class Command {

    String result;

    public void execute(){

    }

    public void setResult(String result){
        this.result = result;
    }
}
