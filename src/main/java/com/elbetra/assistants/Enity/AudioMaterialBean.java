/*
 * Holds one audio material entry as a serializable record: an identifier, a material code, the MP3
 * location, a selection flag with its place in the selection order, and a display remark. State
 * lives only in the fields, and the constructors and setters change it in no required order.
 */
package com.elbetra.assistants.Enity;

import java.io.Serializable;

public class AudioMaterialBean implements Serializable {

    /**
     * Fixed stream version, so serialized instances stay readable while the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 6845027070401080957L;

    /**
     * A boxed Long, so a bean built with the no-argument constructor has a null id until setId is
     * called.
     */
    private Long id;

    /**
     * 素材编号
     */
    private String audioId;

    /**
     * MP3网路地址   或者  本地地址
     */
    private String mp3Path;


    /**
     * 是否被选择
     */
    private boolean isSelect;

    /**
     * 备注名称
     */
    private String remarkName;


    /**
     * 选择顺序
     */
    private int selectIndex;


    public AudioMaterialBean(Long id, String audioId, String mp3Path,
            boolean isSelect, String remarkName, int selectIndex) {
        this.id = id;
        this.audioId = audioId;
        this.mp3Path = mp3Path;
        this.isSelect = isSelect;
        this.remarkName = remarkName;
        this.selectIndex = selectIndex;
    }


    public AudioMaterialBean() {
    }


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    public String getAudioId() {
        return audioId;
    }


    public Long getId() {
        return id;
    }


    /**
     * Returns the same field as isSelect(). Both setIsSelect and setSelect write that field.
     */
    public boolean getIsSelect() {
        return isSelect;
    }


    public String getMp3Path() {
        return mp3Path;
    }


    public String getRemarkName() {
        return remarkName;
    }


    /**
     * Zero when never set, since the field is a primitive int.
     */
    public int getSelectIndex() {
        return selectIndex;
    }


    public boolean isSelect() {
        return isSelect;
    }


    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }


    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
