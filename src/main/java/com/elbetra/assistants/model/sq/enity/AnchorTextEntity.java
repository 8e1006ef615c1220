/*
 * Room entity for a broadcast text script grouped under a parent tag, with a flag that switches
 * the text on or off. Factories build unsaved instances. createAnchorDefault yields the built-in
 * script under fixed ids. Equality depends only on textId and parentId, not on the row id or the
 * text.
 */
package com.elbetra.assistants.model.sq.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class AnchorTextEntity {

    @PrimaryKey(autoGenerate = true)
    private Long id;

    /**
     * Set from the clock when the object is built, so two texts made in the same millisecond share
     * a textId.
     */
    public String textId = "" + System.currentTimeMillis();
    //根属性标志
    public String parentId = "anchor_parent_id";
    //播报文案
    public String text="";
    //创建时间
    public long createTime=0;
    //文案切换状态
    @ColumnInfo(name = "textToggle", defaultValue = "0")
    public int textToggle = 0;

    @Ignore
    public boolean isSelect = false;

    public AnchorTextEntity() {
        this.text = "";
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Keeps the default parentId "anchor_parent_id".
     */
    public static AnchorTextEntity create(String text){
        AnchorTextEntity entity = new AnchorTextEntity();
        entity.text = text;
        return entity;
    }

    public static AnchorTextEntity create(String text,String parentId){
        AnchorTextEntity entity = new AnchorTextEntity();
        entity.text = text;
        entity.parentId = parentId;
        return entity;
    }

    /**
     * Fixed textId and parentId make this default script equal to every other entity that carries
     * the same pair, whatever its text or row id; it starts with the toggle on.
     */
    public static AnchorTextEntity createAnchorDefault(){
        AnchorTextEntity entity = new AnchorTextEntity();
        entity.text = "你知道吗？不用化妆、不用找场地，甚至不用自己开口，就能创作出高质量的短视频！告别面对镜头的尴尬，也省去反复拍摄的麻烦。现在，你只需要做好一件事：把你想说的台本写在这里就搞定啦！剩下的，交给我们的“数字人主播”！她会帮你声情并茂地播报出来，配上精美的画面和音乐，一键生成专业又吸睛的短视频！无论是有趣的故事、专业的知识点，还是产品介绍，你可以尽情发挥，轻松拍出优质的作品。";
        entity.parentId = "anchor_text_parent_id";
        entity.textId = "anchor_text";
        entity.textToggle = 1;
        return entity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTextId() {
        return textId == null ? "" : textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        // Row id, text and toggle are left out, so a saved row and an unsaved copy with the same
        // textId and parentId compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        AnchorTextEntity that = (AnchorTextEntity) o;
        return Objects.equals(textId, that.textId) && Objects.equals(parentId, that.parentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(textId, parentId);
    }

    public boolean isTextToggle() {
        return textToggle > 0;
    }
}
