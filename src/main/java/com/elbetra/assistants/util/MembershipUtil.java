/*
 * Maps a free-text membership duration to a display label, or to an upgrade label, by substring
 * matching. Both methods test the same keyword groups in the same order and return on the first
 * match, so the order decides inputs that match more than one group. Text that matches no group is
 * returned as is, or with 升级 put in front.
 */
package com.elbetra.assistants.util;

public class MembershipUtil {

	public static String getMembershipLabel(String membershipTime) {
		if (membershipTime == null || "".equals(membershipTime)) {
			return "未知";
		} else {
			if (membershipTime.contains("三年") || membershipTime.contains("3年") || membershipTime.contains("1080天")) {
				return "三年会员";
			} else if (membershipTime.contains("两年") || membershipTime.contains("2年") || membershipTime.contains("720天")) {
				return "两年会员";
			} else if (membershipTime.contains("半年") || membershipTime.contains("180天")) {
				return "半年会员";
			} else if (membershipTime.contains("一年") || membershipTime.contains("1年") || membershipTime.contains("360天") || membershipTime.contains("年")) {
				return "年会员";
			} else if (membershipTime.contains("季度") || membershipTime.contains("季卡") || membershipTime.contains("季") || membershipTime.contains("三个月") || membershipTime.contains("3个月") || membershipTime.contains("三月") || membershipTime.contains("90天")) {
				return "季度会员";
			} else if (membershipTime.contains("月") || membershipTime.contains("30天") || membershipTime.contains("一月") || membershipTime.contains("1个月") || membershipTime.contains("一个月")) {
				return "月会员";
			} else if (membershipTime.contains("永久")) {
				return "永久会员";
			} else if (membershipTime.contains("体验") || membershipTime.contains("天") || membershipTime.contains("一天") || membershipTime.contains("1天")) {
				return "体验会员";
			}
		}
		// Null or empty input already returned 未知 above; unmatched text such as "VIP" comes back
		// unchanged.
		return membershipTime;
	}

	public static String getUpgradeLabel(String membershipTime) {
		if (membershipTime == null || "".equals(membershipTime)) {
			return "升级会员";
		} else {
			if (membershipTime.contains("三年") || membershipTime.contains("3年") || membershipTime.contains("1080天")) {
				return "升级会员 36 个月";
			} else if (membershipTime.contains("两年") || membershipTime.contains("2年") || membershipTime.contains("720天")) {
				return "升级会员 24 个月";
			} else if (membershipTime.contains("半年") || membershipTime.contains("180天")) {
				return "升级会员 6 个月";
			} else if (membershipTime.contains("一年") || membershipTime.contains("1年") || membershipTime.contains("360天") || membershipTime.contains("年")) {
				return "升级会员 12 个月";
			} else if (membershipTime.contains("季度") || membershipTime.contains("季卡") || membershipTime.contains("季") || membershipTime.contains("三个月") || membershipTime.contains("3个月") || membershipTime.contains("三月") || membershipTime.contains("90天")) {
				return "升级会员 3 个月";
			} else if (membershipTime.contains("月") || membershipTime.contains("30天") || membershipTime.contains("一月") || membershipTime.contains("1个月") || membershipTime.contains("一个月")) {
				return "升级会员 1 个月";
			} else if (membershipTime.contains("永久")) {
				return "升级永久会员";
			} else if (membershipTime.contains("体验") || membershipTime.contains("天") || membershipTime.contains("一天") || membershipTime.contains("1天")) {
				return "体验会员";
			}
		}
		// Unmatched text gets the prefix, e.g. "VIP" becomes 升级VIP. The trial group above returns
		// 体验会员 without the prefix.
		return "升级" + membershipTime;
	}
}
