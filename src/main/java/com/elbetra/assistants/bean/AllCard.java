/*
 * Holds one page of card results with its paging counters and carries it between Android
 * components as a Parcelable. AllCard parcels its list of WeChatCard items first, then total,
 * pageNum, pageSize and pages. Each WeChatCard writes all 29 of its fields in a fixed sequence,
 * and its Parcel constructor reads them back in that same sequence. PageInfo is a separate
 * parcelable group of four paging counters that has getters only. Every parcel read must mirror
 * its write exactly, so adding, removing or reordering a field means changing writeToParcel and
 * the Parcel constructor together.
 */
package com.elbetra.assistants.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AllCard implements Parcelable {
    /**
     * The four counters are stored exactly as set or as read from a parcel. None of them is
     * derived from list, and nothing here keeps them consistent with each other or with the list
     * size.
     */
    private int total;
    private int pageNum;
    private int pageSize;
    private int pages;
    /**
     * Only the Parcel constructor creates this list and there is no setter, so on an AllCard built
     * with the no-arg constructor it stays null and getList returns null.
     */
    private List<WeChatCard> list;

    /**
     * Leaves every counter at 0 and list null.
     */
    public AllCard() {
    }

    /**
     * Reads in writeToParcel's order, list first and then the four counters. readList appends into
     * the fresh ArrayList and uses WeChatCard's class loader, so each element's class can be found
     * when it is read back.
     */
    protected AllCard(Parcel in) {
        list = new ArrayList<WeChatCard>();
        in.readList(list, WeChatCard.class.getClassLoader());
        total = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
    }

    /**
     * Android recreates AllCard objects and arrays through this field. The Parcelable contract
     * requires a public static field named CREATOR.
     */
    public static final Creator<AllCard> CREATOR = new Creator<AllCard>() {
        @Override
        public AllCard createFromParcel(Parcel in) {
            return new AllCard(in);
        }

        @Override
        public AllCard[] newArray(int size) {
            return new AllCard[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the list held by this object itself, not a copy, so changes a caller makes to it
     * change this object's contents.
     */
    public List<WeChatCard> getList() {
        return list;
    }

    /**
     * No special objects such as file descriptors are parceled, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each card through writeValue, which records the element's class name
        // and then calls its writeToParcel. The constructor's readList depends on that record to
        // rebuild each WeChatCard.
        dest.writeList(list);
        dest.writeInt(total);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeInt(pages);
    }

    /**
     * One card entry. Its Parcel constructor and writeToParcel use the same field sequence, which
     * differs from the declaration order below. Keep the two methods aligned with each other
     * instead of following the field list.
     */
    public static class WeChatCard implements Parcelable {
        private String reason;//理由
        private String createTime;
        private int passiveNum;//被动沟通总数量
        private int currentPassiveNum;//当前被动沟通数量
        private int browseNum;//浏览数量
        private String wechatCode;//微信号码
        private String title;//标题
        private int status;//状态
        private String industry;//所属行业
        private int type;//类型
        private String nickName;//名片昵称
        private String cardAvatar;//名片图片
        private int isFollow;//是否关注
        private String cardId;//名片主键
        private String position;//职位
        private String info;//说明
        /**
         * A String, not a boolean, so it is parceled with writeString, and a null value reads back
         * as null.
         */
        private String isTop;//是否置顶
        /**
         * Parceled with writeLong and read with readLong; flushStatus is parceled the same way.
         */
        private long fansEndMillisecond;
        private String memberType;//用户身份
        private String vipName;//当前会员
        private String qrCode;//二维码
        /**
         * Parceled last, after reason, so a new field added at the end of writeToParcel must also
         * be read after this one.
         */
        private String qrCodeReal;
        private String phone;//电话号码
        private String avatar;//头像
        private long flushStatus;
        /**
         * A String rather than a number, so it is parceled with writeString, and null survives the
         * round trip.
         */
        private String estimateNum;
        private int sex;//性别
        /**
         * Public and also reachable through isChecked and setChecked. Like publishUser, it is
         * parceled as one byte: 1 for true, 0 for false.
         */
        public boolean checked;
        private boolean publishUser;

        /**
         * Leaves strings null, numbers 0 and both booleans false.
         */
        public WeChatCard() {
        }

        /**
         * Each read must match the type and position of the corresponding write. Reading an int
         * where a string was written, or skipping one field, shifts every later read and yields
         * wrong values or a read error.
         */
        protected WeChatCard(Parcel in) {
            createTime = in.readString();
            type = in.readInt();
            isFollow = in.readInt();
            avatar = in.readString();
            cardAvatar = in.readString();
            nickName = in.readString();
            cardId = in.readString();
            status = in.readInt();
            qrCode = in.readString();
            title = in.readString();
            wechatCode = in.readString();
            // Any non-zero byte reads back as true; writeToParcel only ever writes 1 or 0.
            checked = in.readByte() != 0;
            publishUser = in.readByte() != 0;
            phone = in.readString();
            sex = in.readInt();
            browseNum = in.readInt();
            // flushStatus is a long, so it takes readLong. Reading it with readInt would leave the
            // parcel misaligned for position and everything after it.
            flushStatus =in.readLong();
            position = in.readString();
            info = in.readString();
            isTop = in.readString();
            industry = in.readString();
            passiveNum = in.readInt();
            fansEndMillisecond = in.readLong();
            memberType = in.readString();
            currentPassiveNum =in.readInt();
            estimateNum = in.readString();
            vipName = in.readString();
            reason = in.readString();
            qrCodeReal = in.readString();
        }

        /**
         * Android rebuilds WeChatCard objects and arrays through this field, including each list
         * element read by AllCard's Parcel constructor.
         */
        public static final Creator<WeChatCard> CREATOR = new Creator<WeChatCard>() {
            @Override
            public WeChatCard createFromParcel(Parcel in) {
                return new WeChatCard(in);
            }

            @Override
            public WeChatCard[] newArray(int size) {
                return new WeChatCard[size];
            }
        };

        /**
         * Returns the same static CREATOR instance, not a new one.
         */
        public static Creator<WeChatCard> getCREATOR() {
            return CREATOR;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCardAvatar() {
            return cardAvatar;
        }

        public void setCardAvatar(String cardAvatar) {
            this.cardAvatar = cardAvatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWechatCode() {
            return wechatCode;
        }

        public void setWechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
        }

        /**
         * Reads the public checked field, so direct writes to the field and setChecked are both
         * seen here.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isPublishUser() {
            return publishUser;
        }

        public void setPublishUser(boolean publishUser) {
            this.publishUser = publishUser;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public long getFlushStatus() {
            return flushStatus;
        }

        public void setFlushStatus(long flushStatus) {
            this.flushStatus = flushStatus;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public int getPassiveNum() {
            return passiveNum;
        }

        public void setPassiveNum(int passiveNum) {
            this.passiveNum = passiveNum;
        }

        public long getFansEndMillisecond() {
            return fansEndMillisecond;
        }

        public void setFansEndMillisecond(long fansEndMillisecond) {
            this.fansEndMillisecond = fansEndMillisecond;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public int getCurrentPassiveNum() {
            return currentPassiveNum;
        }

        public void setCurrentPassiveNum(int currentPassiveNum) {
            this.currentPassiveNum = currentPassiveNum;
        }

        public String getEstimateNum() {
            return estimateNum;
        }

        public void setEstimateNum(String estimateNum) {
            this.estimateNum = estimateNum;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getQrCodeReal() {
            return qrCodeReal;
        }

        public void setQrCodeReal(String qrCodeReal) {
            this.qrCodeReal = qrCodeReal;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write sequence here is the parcel format itself. For example, after the three
         * leading values createTime, type and isFollow, the constructor expects the avatar string
         * next. Swapping two writes of the same type, such as avatar and cardAvatar, would
         * silently exchange their values on the receiving side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeInt(type);
            dest.writeInt(isFollow);
            dest.writeString(avatar);
            dest.writeString(cardAvatar);
            dest.writeString(nickName);
            dest.writeString(cardId);
            dest.writeInt(status);
            dest.writeString(qrCode);
            dest.writeString(title);
            dest.writeString(wechatCode);
            // Booleans travel as single bytes: true becomes 1 and false becomes 0.
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeByte((byte) (publishUser ? 1 : 0));
            dest.writeString(phone);
            dest.writeInt(sex);
            dest.writeInt(browseNum);
            // Written with writeLong to match readLong in the constructor; fansEndMillisecond
            // below works the same way.
            dest.writeLong(flushStatus);
            dest.writeString(position);
            dest.writeString(info);
            dest.writeString(isTop);
            dest.writeString(industry);
            dest.writeInt(passiveNum);
            dest.writeLong(fansEndMillisecond);
            dest.writeString(memberType);
            dest.writeInt(currentPassiveNum);
            dest.writeString(estimateNum);
            dest.writeString(vipName);
            dest.writeString(reason);
            dest.writeString(qrCodeReal);
        }
    }

    /**
     * Four paging counters that can be set only from a parcel, since PageInfo has getters but no
     * setters. The no-arg constructor leaves all four at 0.
     */
    public static class PageInfo implements Parcelable {
        private int page;
        private int pageSize;
        private int totalPage;
        private int totalSize;

        public PageInfo() {
        }

        /**
         * Reads page, pageSize, totalPage and totalSize in the same order writeToParcel writes
         * them.
         */
        protected PageInfo(Parcel in) {
            page = in.readInt();
            pageSize = in.readInt();
            totalPage = in.readInt();
            totalSize = in.readInt();
        }

        public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
            @Override
            public PageInfo createFromParcel(Parcel in) {
                return new PageInfo(in);
            }

            @Override
            public PageInfo[] newArray(int size) {
                return new PageInfo[size];
            }
        };

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(page);
            dest.writeInt(pageSize);
            dest.writeInt(totalPage);
            dest.writeInt(totalSize);
        }
    }
}
