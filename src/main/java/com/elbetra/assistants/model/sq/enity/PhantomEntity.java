/*
 * Room entity holding one phantom item's identity, ordering and display parameters: scale,
 * offsets, mirroring, alpha, two angles and four edge values. Equality and hashing depend only on
 * phantomId, so items in different groups with the same id compare equal. Several getters reshape
 * stored values instead of returning them: offsets are clamped to -1..1, scale is floored, angles
 * are rescaled, alpha is inverted, and the boolean flags also have 0/1 int forms. reset restores
 * the display parameters without touching identity fields, and the copy methods differ in which
 * fields they take and in which direction they copy.
 */
package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述:影子数据
 */
@Entity
public class PhantomEntity {

    /**
     * Boxed so that a null id lets Room generate the key on insert; none of the copy methods
     * transfer it.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id; //主键ID

    public String phantomId; //影子Id
    public String parentId;  //分组id
    public int ascIndex; //排序

    public String path; //影子地址
    public String name; //影子名称

    public boolean isSelect; //在页面展示的
    public long createTime; //创建时间
    public float scale = 1.2f;//大小值
    public float hMove; //移动值 -1~1
    public float vMove;

    public boolean front = false;//true 正面

    public boolean hMirror = false;//横向镜像
    public boolean vMirror = false;//纵向镜像
    public boolean origin = true;//初始状态

    /**
     * getRealAlpha returns 1 - alpha, so the default 0.5 reads as 0.5 and 0.2 reads as 0.8.
     */
    public float alpha = 0.5f;//0-1
    public float hAngle = 20f;//默认20
    public float vAngle = 0f;//默认0

    public float gradualT = 0;
    public float gradualL = 0;
    public float gradualB = 0;
    public float gradualR = 0;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhantomId() {
        return phantomId;
    }

    public void setPhantomId(String phantomId) {
        this.phantomId = phantomId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getAscIndex() {
        return ascIndex;
    }

    public void setAscIndex(int ascIndex) {
        this.ascIndex = ascIndex;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        // A null name reads as the fixed label "自定义"; the stored field stays null.
        return name == null ? "自定义" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getScale() {
        // Zero or negative scale reads as 0.01, e.g. a stored -1 returns 0.01, while the field
        // keeps its value.
        return scale <= 0 ? 0.01f : scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float gethMove() {
        // Clamps into -1..1 and writes the clamped value back, so reading a stored 1.7 returns 1
        // and leaves hMove at 1; a later toString shows the clamped value.
        if (hMove < -1f) hMove = -1f;
        if (hMove > 1f) hMove = 1f;
        return hMove;
    }

    public void sethMove(float hMove) {
        this.hMove = hMove;
    }

    public float getvMove() {
        // Same clamp-and-store as gethMove, applied to the vertical offset.
        if (vMove < -1f) vMove = -1f;
        if (vMove > 1f) vMove = 1f;
        return vMove;
    }

    public void setvMove(float yMove) {
        this.vMove = yMove;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRealAlpha() {
        return 1 - alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isFront() {
        return front;
    }

    /**
     * The int forms of the flags return 1 for true and 0 for false.
     */
    public int getFront() {
        return front ? 1 : 0;
    }

    public int getHMirror() {
        return hMirror ? 1 : 0;
    }

    public int getVMirror() {
        return vMirror ? 1 : 0;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public boolean ishMirror() {
        return hMirror;
    }

    public void sethMirror(boolean hMirror) {
        this.hMirror = hMirror;
    }

    public boolean isvMirror() {
        return vMirror;
    }

    public void setvMirror(boolean vMirror) {
        this.vMirror = vMirror;
    }

    public boolean isOrigin() {
        return origin;
    }

    public int getOrigin() {
        // Inverted relative to the field: returns 1 when origin is false and 0 while it is still
        // true, its default.
        return !origin ? 1 : 0;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public float gethAngle() {
        return hAngle;
    }

    public float getFhAngle() {
        // Divides the negated angle by a divisor that shrinks as |hAngle| grows, so the result
        // steepens toward 90. For example, 20 gives -20/45 ≈ -0.444, 65 gives -1.625, 72 gives
        // -2.4 and 88 gives -17.6, while 90 or more uses -hAngle * 2, so 90 gives -180. For
        // nonzero hAngle the sign is opposite to hAngle.
        if (Math.abs(hAngle) <= 60) {
            return -hAngle / 45f;
        } else if (Math.abs(hAngle) < 70) {
            return -hAngle / 40f;
        } else if (Math.abs(hAngle) < 75) {
            return -hAngle / 30f;
        } else if (Math.abs(hAngle) < 80) {
            return -hAngle / 20f;
        } else if (Math.abs(hAngle) < 85) {
            return -hAngle / 15f;
        } else if (Math.abs(hAngle) < 90) {
            return -hAngle / 5f;
        } else {
            return -hAngle * 2;
        }
    }

    public void sethAngle(float hAngle) {
        this.hAngle = hAngle;
    }

    public float getvAngle() {
        // Returns a third of the stored angle, e.g. 30 reads as 10, whereas gethAngle returns
        // hAngle unchanged.
        return vAngle / 3f;
    }

    public float getFvAngle() {
        // Both branches equal 1 - vAngle / 90: -45 gives 1.5, 0 gives 1 and 45 gives 0.5.
        if (vAngle < 0) {
            return Math.abs(vAngle) / 90f + 1;
        } else {
            return -vAngle / 90f + 1;
        }
    }

    public void setvAngle(float vAngle) {
        this.vAngle = vAngle;
    }

    public float getGradualT() {
        return gradualT;
    }

    public void setGradualT(float gradualT) {
        this.gradualT = gradualT;
    }

    public float getGradualL() {
        return gradualL;
    }

    public void setGradualL(float gradualL) {
        this.gradualL = gradualL;
    }

    public float getGradualB() {
        return gradualB;
    }

    public void setGradualB(float gradualB) {
        this.gradualB = gradualB;
    }

    public float getGradualR() {
        return gradualR;
    }

    public void setGradualR(float gradualR) {
        this.gradualR = gradualR;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhantomEntity)) return false;
        PhantomEntity that = (PhantomEntity) o;
        // Only phantomId matters, and Objects.equals treats two null ids as equal.
        return Objects.equals(getPhantomId(), that.getPhantomId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPhantomId());
    }

    public boolean isEmpty() {
        // Raw fields are checked, so a null or empty parentId or phantomId counts as empty.
        return TextUtils.isEmpty(parentId) || TextUtils.isEmpty(phantomId);
    }

    @NotNull
    public PhantomEntity copy() {
        PhantomEntity p = new PhantomEntity();
        p.phantomId = this.phantomId;
        p.parentId = this.parentId;
        p.ascIndex = this.ascIndex;
        p.path = this.path;
        p.name = this.name;
        // The duplicate always starts unselected, whatever this.isSelect is, and has a null id.
        p.isSelect = false;
        p.createTime = this.createTime;

        p.scale = this.scale;
        p.hMove = this.hMove;
        p.vMove = this.vMove;

        p.front = this.front;

        p.hMirror = this.hMirror;
        p.vMirror = this.vMirror;
        p.origin = this.origin;

        p.alpha = this.alpha;
        p.hAngle = this.hAngle;
        p.vAngle = this.vAngle;

        p.gradualL = this.gradualL;
        p.gradualT = this.gradualT;
        p.gradualR = this.gradualR;
        p.gradualB = this.gradualB;
        return p;
    }

    @NotNull
    public PhantomEntity copy1(PhantomEntity p) {
        // A missing phantomId on the source is filled with the current millisecond timestamp,
        // which mutates p itself before its values are copied into this.
        if (TextUtils.isEmpty(p.phantomId)) {
            p.phantomId = String.valueOf(System.currentTimeMillis());
        }
        this.phantomId = p.phantomId;
        this.parentId = p.parentId;
        this.ascIndex = p.ascIndex;
        this.path = p.path;
        this.name = p.name;
        this.createTime = p.createTime;

        this.scale = p.scale;
        this.hMove = p.hMove;
        this.vMove = p.vMove;

        this.front = p.front;

        this.hMirror = p.hMirror;
        this.vMirror = p.vMirror;
        this.origin = p.origin;

        this.alpha = p.alpha;
        this.hAngle = p.hAngle;
        this.vAngle = p.vAngle;

        this.gradualL = p.gradualL;
        this.gradualT = p.gradualT;
        this.gradualR = p.gradualR;
        this.gradualB = p.gradualB;
        // Returns the argument p, not this.
        return p;
    }

    /**
     * Same as copy1 except for createTime: this keeps its own creation time while taking p's other
     * values.
     */
    @NotNull
    public PhantomEntity copy2(PhantomEntity p) {
        if (TextUtils.isEmpty(p.phantomId)) {
            p.phantomId = String.valueOf(System.currentTimeMillis());
        }
        this.phantomId = p.phantomId;
        this.parentId = p.parentId;
        this.ascIndex = p.ascIndex;
        this.path = p.path;
        this.name = p.name;

        this.scale = p.scale;
        this.hMove = p.hMove;
        this.vMove = p.vMove;

        this.front = p.front;

        this.hMirror = p.hMirror;
        this.vMirror = p.vMirror;
        this.origin = p.origin;

        this.alpha = p.alpha;
        this.hAngle = p.hAngle;
        this.vAngle = p.vAngle;

        this.gradualL = p.gradualL;
        this.gradualT = p.gradualT;
        this.gradualR = p.gradualR;
        this.gradualB = p.gradualB;
        return p;
    }

    @Override
    public String toString() {
        return "PhantomEntity{" +
                "id=" + id +
                ", phantomId='" + phantomId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", ascIndex=" + ascIndex +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", isSelect=" + isSelect +
                ", createTime=" + createTime +
                ", scale=" + scale +
                ", hMove=" + hMove +
                ", vMove=" + vMove +
                ", front=" + front +
                ", hMirror=" + hMirror +
                ", vMirror=" + vMirror +
                ", origin=" + origin +
                ", alpha=" + alpha +
                ", hAngle=" + hAngle +
                ", vAngle=" + vAngle +
                ", gradualT=" + gradualT +
                ", gradualL=" + gradualL +
                ", gradualB=" + gradualB +
                ", gradualR=" + gradualR +
                '}';
    }

    /**
     * Restores the display parameters to the field initial values; phantomId, parentId, ascIndex,
     * path, name, isSelect and createTime are left as they are.
     */
    public void reset() {
        scale = 1.2f;
        hMove = 0;
        vMove = 0;

        this.front = false;

        this.hMirror = false;
        this.vMirror = false;
        this.origin = true;

        this.alpha = 0.5f;
        this.hAngle = 20f;
        this.vAngle = 0;

        gradualT = 0;
        gradualL = 0;
        gradualB = 0;
        gradualR = 0;
    }
}
