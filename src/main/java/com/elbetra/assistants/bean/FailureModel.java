/*
 * Parcelable error value that carries an integer code, a message and an error body. writeToParcel
 * writes code, errorMessage and errorBody in that order, and the Parcel constructor reads them
 * back in the same order. CREATOR rebuilds instances, and arrays of them, from a Parcel.
 */
package com.elbetra.assistants.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FailureModel implements Parcelable {

    //错误码
    private int code;
    //错误信息
    private String errorMessage;
    //错误信息
    private String errorBody;

    public FailureModel() {
    }

    /**
     * Leaves errorBody null; setErrorBody fills it later.
     */
    public FailureModel(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    /**
     * The read order must stay code, errorMessage, errorBody to match writeToParcel. Reordering
     * either side hands values to the wrong fields, or reads an int where a string was written.
     */
    protected FailureModel(Parcel in) {
        code = in.readInt();
        errorMessage = in.readString();
        errorBody = in.readString();
    }

    public static final Creator<FailureModel> CREATOR = new Creator<FailureModel>() {
        @Override
        public FailureModel createFromParcel(Parcel in) {
            return new FailureModel(in);
        }

        @Override
        public FailureModel[] newArray(int size) {
            return new FailureModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(errorMessage);
        parcel.writeString(errorBody);
    }
}
