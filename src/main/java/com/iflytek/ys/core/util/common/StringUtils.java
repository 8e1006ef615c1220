package com.iflytek.ys.core.util.common;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	public static final String EMPTY = "";
    public static final String UTF8 = "utf-8";
    /**
     * 网址正则表达式
     */
    public static final String URL_CHAR = "((http|ftp|https):\\/\\/)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?"; 
    /**
     * 给定内容为<code>null</code>，则返回默认值
     * 
     * @param str
     *            给定字符串。
     * @param defaultStr
     *            默认值。
     * @return 如果给定字符串为<code>null</code>，则返回默认值，否则返回给定的字符串。
     */
    public static String defaultString(final String str, final String defaultStr) {
        return str == null ? defaultStr : str;
    }
 
    public static <T extends CharSequence> T defaultIfBlank(final T str, final T defaultStr) {
        return isBlank(str) ? defaultStr : str;
    }
 
    public static <T extends CharSequence> T defaultIfEmpty(final T str, final T defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }
 
    /**
     * 给定内容为<code>null</code>，则返回空字符串
     * 
     * @param str
     *            给定字符串。
     * @return 如果给定内容为<code>null</code>，则返回空字符串，否则返回给定内容。
     */
    public static String defaultString(final String str) {
        return str == null ? "" : str;
    }
 
    public static String trim(final String str) {
        return str == null ? null : str.trim();
    }
 
    /**
     * 去掉字符串两端的空白符
     * 
     * @param str
     *            给定字符串。
     * @return 当给定的字符串为<code>null</code>时，则返回空字符串，否则，去掉字符串两端的空白符。
     */
    public static String trimToEmpty(final String str) {
        return str == null ? EMPTY : str.trim();
    }
 
    /**
     * 去掉字符串两端的空白符
     * 
     * @param str
     *            给定字符串。
     * @return 如果给定字符串为空字符串，则返回<code>null</code>
     */
    public static String trimToNull(final String str) {
        final String ts = trim(str);
        return isEmpty(ts) ? null : ts;
    }
 
    /**
     * <p>
     * Checks if a CharSequence is empty (""), null or whitespace only.
     * </p>
     * 判断字符串是否为空白符（""），<code>null</code>或者空白字符。
     * <p>
     * Whitespace is defined by {@link Character#isWhitespace(char)}.
     * </p>
     * 空白由{@link Character#isWhitespace(char)}定义。
     * 
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank(&quot;&quot;)        = true
     * StringUtils.isBlank(&quot; &quot;)       = true
     * StringUtils.isBlank(&quot;bob&quot;)     = false
     * StringUtils.isBlank(&quot;  bob  &quot;) = false
     * </pre>
     * 
     * @param cs
     *            the CharSequence to check (may be <code>null</code>). 指定检验字符串。
     * @return <code>true</code> if the CharSequence is null, empty or
     *         whitespace.
     *         如果字符串为<code>null</code>，空白或者空字符（""）则返回true，否则返回flase。
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }
 
    /**
     * 判断字符串是否为<code>null</code>或者空字符（""）
     * 
     * @param str
     *            指定的字符串。
     * @return 如果字符串为<code>null</code>或者空字符（""）则返回true，否则返回false。
     */
    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }
 
    /**
     * 判断字符串是否为<code>null</code>、空字符（""）或者只包含空格、制表符和换行符。
     * 
     * @param str
     *            指定的字符串。
     * @return 如果没有其他字符则返回true，否则返回false。
     */
    public static boolean isEmptyContent(final String str) {
        if (str != null && !"".equals(str)) {
            for (int i = 0; i < str.length(); i++) {
                final char c = str.charAt(i);
                // Only space, tab, CR and LF count as empty here. Other whitespace such as '\f'
                // counts as content, unlike isBlank.
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    return false;
                }
            }
        }
        return true;
    }
 
    public static boolean isNotBlank(final CharSequence str) {
        return !isBlank(str);
    }
 
    public static boolean isNotEmpty(final CharSequence str) {
        return !isEmpty(str);
    }
 
    /**
     * 比较两个字符串是否相等
     * 
     * @param cs1
     *            给定字符串。
     * @param cs2
     *            比较字符串。
     * @return 如果两个字符串相等，则返回<code>true</code>，否则返回<code>false</code>。
     */
    public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
        // Uses the equals of cs1, so a String and a StringBuilder with the same text are not
        // equal.
        return cs1 == null ? cs2 == null : cs1.equals(cs2);
    }
 
    /**
     * 判断给定的字符串是否有效的整型值。
     * 
     * @param str
     *            指定的字符串。
     * @return 如果字符串为有效的整型值则返回true，否则返回false。
     */
    public static boolean isInteger(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            Integer.parseInt(str.trim());
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
 
    /**
     * 判断指定的字符串数组是否全部为整型值。
     * 
     * @param strs
     *            指定的字符串数组。
     * @return 如果字符串都为有效的整型值则返回true，否则返回false。
     */
    public static boolean isIntegers(final String[] strs) {
        // An empty array gives true, and a null array throws NullPointerException.
        for (int i = 0; i < strs.length; i++) {
            if (!isInteger(strs[i])) {
                return false;
            }
        }
        return true;
    }
 
    /**
     * 判断给定的字符串是否有效的长整型值。
     * 
     * @param str
     *            指定的字符串。
     * @return 如果字符串为有效的长整型值则返回true，否则返回false。
     */
    public static boolean isLong(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            Long.parseLong(str.trim());
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
 
    /**
     * 判断指定的字符串数组是否全部为长整型值。
     * 
     * @param strs
     *            指定的字符串数组。
     * @return 如果字符串都为有效的长整型值则返回true，否则返回false。
     */
    public static boolean isLongs(final String[] strs) {
        for (int i = 0; i < strs.length; i++) {
            if (!isLong(strs[i])) {
                return false;
            }
        }
        return true;
    }
 
    public static boolean isBooleans(final String[] strs) {
        for (int i = 0; i < strs.length; i++) {
            if (!isBoolean(strs[i])) {
                return false;
            }
        }
        return true;
    }
 
    public static boolean isBoolean(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            final String s = str.trim();
            return "true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s);
        } catch (final Exception ex) {
            return false;
        }
    }
 
    /**
     * 判断给定的字符串是否有效的日期值。
     * 
     * @param str
     *            指定的字符串。
     * @return 如果字符串为有效的日期，则返回true，否则返回false。
     */
    public static boolean isDate(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            // java.sql.Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
            // IllegalArgumentException otherwise.
            java.sql.Date.valueOf(str.trim());
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
 
    /**
     * 判断给定字符串是否有效的时间戳
     * 
     * @param str
     *            指定字符串。
     * @return 如果给定的字符串为有效的时间戳则返回true，否则返回false。
     */
    public static boolean isTimestamp(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            java.sql.Date.valueOf(str.trim());
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
 
    /**
     * 检查给定的字符串是否一个有效的完整时间戳（包含时分秒）。
     * 
     * @param str
     *            指定的字符串。
     * @return 如果字符串为有效的完整时间戳则返回true，否则返回false。
     */
    public static boolean isFullTimestamp(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            // A new instance is made per call because SimpleDateFormat is not thread-safe. It is
            // lenient by default, so out-of-range fields roll over instead of failing.
            // parse(String) also accepts extra text after a valid prefix.
            final SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final java.util.Date dt = sd.parse(str.trim());
            if (dt != null) {
                return true;
            } else {
                return false;
            }
        } catch (final Exception ex) {
            return false;
        }
    }
 
    /**
     * 判断给定的字符串是否有效的双精度型值。
     * 
     * @param str
     *            指定的字符串。
     * @return 如果字符串为双精度型值则返回true，否则返回false。
     */
    public static boolean isDouble(final String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
    /**
     * 获取时间
     * yyyyMMddHHmm
     * @return
     */
	public static String getCurrentTime(){
		final Date date = new Date(System.currentTimeMillis());
		// Minute precision in the device's default time zone, always 12 digits. The formatter is
		// created per call for thread safety.
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		return format.format(date);
	}

    /**
     * 以当前毫秒时间生成字符串
     * 
     * @return
     */
	public static String getOnlyString() {
		// Two calls in the same millisecond give the same string.
		return String.valueOf(System.currentTimeMillis());
	}
	
	/**
	 * Cuts to at most count bytes in the platform default charset, never splitting a char. Strings
	 * whose whole byte length already fits are returned unchanged. Example with UTF-8, count 4 and
	 * "中文ab": the byte length is 8, the char prefix is the whole string, '中' brings the sum to 3
	 * and '文' to 6, so the result is "中".
	 */
	public static String subString(String msg, int count) {
		if (isBlank(msg)) {
			return "";
		}

		String tempMsg = "";
		String strMsg = "";
		if (msg.getBytes().length <= count) {
			tempMsg = msg;
			return tempMsg;
		}

		// A char takes at least one byte, so no more than count chars can ever fit; this prefix
		// bounds the loop below.
		if (msg.length() >= count)
			strMsg = msg.substring(0, count);
		else
			strMsg = msg;

		StringBuffer sb = new StringBuffer("");

		int countLen = 0;
		for (int i = 0; i < strMsg.length(); i++) {
			char mChar = strMsg.charAt(i);
			String str = String.valueOf(mChar);
			int len = str.getBytes().length;
			countLen += len;
			// Stops at the first char that would overflow the budget, so later chars are never
			// tried even if they are shorter.
			if (countLen > count)
				break;
			sb.append(mChar);
		}

		return sb.toString();
	}

    /**
     * 截取前maxLength个字符并去掉两端空白符
     * 
     * @param str
     * @param maxLength
     *            负数按0处理
     * @return
     */
	public static String sliceString(final String str, int maxLength) {
		if (str == null) {
			return null;
		}
		if (str.length() == 0) {
			return "";
		}
		if (maxLength < 0) {
			maxLength = 0;
		}
		// Cuts by char count and then trims, so the result can be shorter than maxLength.
		return str.substring(0, str.length() <= maxLength ? str.length() : maxLength).trim();
	}
    
    public static int parseInt(String s) {
        if (s == null) {
            return 0;
        }
        int r;
        try {
            // The input is not trimmed here, unlike isInteger, so " 5" gives 0.
            r = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            r = 0;
        }
        return r;
    }

    /**
     * use the str to print htmlStr;
     * 
     * @param htmlStr
     *            the string
     * @return the String in html tags
     */
    public static String encodeHTML(String htmlStr) {
        if (isBlank(htmlStr)) {
            return "";
        }
        // Scans until the first special char, and only then builds a buffer. Input with nothing to
        // escape is returned as the same instance.
        for (int i = 0, size = htmlStr.length(); i < size; i++) {
            char c = htmlStr.charAt(i);
            if ((c == '<') || (c == '>') || (c == '&') || (c == '\"')) {
                StringBuffer sb = new StringBuffer(htmlStr.substring(0, i));
                switch (c) {
                	case '<':
                	    sb.append("&lt;");
                	    break;
                	case '>':
                	    sb.append("&gt;");
                	    break;
                	case '&':
                	    sb.append("&amp;");
                	    break;
                	case '\"':
                	    sb.append("&quot;");
                	    break;
                }
                // len marks the start of the not-yet-copied run that follows the last escaped
                // char. Example "a<b&c": "a&lt;" is followed by "b&amp;" and then by the tail "c".
                int len = ++i;
                for (; i < size; i++) {
                    c = htmlStr.charAt(i);
                    if ((c == '<') || (c == '>') || (c == '&') || (c == '\"')) {
                        sb.append(htmlStr.substring(len, i));
                        switch (c) {
                        	case '<':
                        	    sb.append("&lt;");
                        	    break;
                        	case '>':
                        	    sb.append("&gt;");
                        	    break;
                        	case '&':
                        	    sb.append("&amp;");
                        	    break;
                        	case '\"':
                        	    sb.append("&quot;");
                        	    break;
                        }
                        len = i + 1;
                    }
                }
                // Copies the text after the last special char. Nothing is left when the input ends
                // with one.
                if (len < size) {
                    sb.append(htmlStr.substring(len));
                }
                htmlStr = sb.toString();
                // The inner loop has already consumed the rest of the input, so the outer scan
                // must stop here.
                break;
            }
        }
        return htmlStr;
    }

    /**
     * 处理htmlStr，给予显示出来;
     * 
     * @param htmlStr
     * @return
     */
    public static String decodeHTML(String htmlStr) {
        if (isBlank(htmlStr)) {
            return "";
        }
        // Every match is replaced once and the inserted symbol is never rescanned, so "&amp;lt;"
        // decodes to "&lt;" rather than to "<".
        final String[] remove = { "&amp;", "&lt;", "&gt;", "&quot;" };
        final String[] symbols = { "&", "<", ">", "\"" };
        htmlStr = replaceAllArray(htmlStr, remove, symbols);
        return htmlStr;
    }

    /**
     * 处理the str，给予正常显示出来;
     * 
     * @param str
     *            string
     * @return
     */
    public static String decodeURI(final String str) {
        if (isBlank(str)) {
            return "";
        }
        String rt = "";
        try {
            // Re-reads the chars as ISO8859-1 bytes and decodes those bytes as UTF-8. This turns
            // text whose UTF-8 bytes were decoded one byte per char back into the intended
            // characters. An unsupported encoding yields "".
            rt = new String(str.getBytes("ISO8859-1"), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
        }
        return rt;
    }

    /**
     * 将字符串中除字母、数字和汉字以外的字符替换为fChar
     * 
     * @param str
     * @param fChar
     * @return
     */
    public static String filterSpecialChar(String str, final String fChar) {
    	final Pattern p = Pattern.compile(SPEC_CHAR);
    	// Each char outside letters, digits and the CJK range is replaced on its own, so "a-b c"
    	// with "_" gives "a_b_c". fChar goes through Matcher.replaceAll, where '$' and '\' are
    	// special.
    	final Matcher m = p.matcher(str);
    	return m.replaceAll(fChar);
    }
    
    /**
     * 用指定的数据替换字符中的元素;
     * 
     * @param initStr
     * @param remove
     * @param symbols
     * @return
     */
    public static String replaceAllArray(String initStr, final String[] remove, final String[] symbols) {
        if (isEmpty(initStr)) {
            return initStr;
        }
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < remove.length; i++) {
            final String re = remove[i];
            int indexOf = initStr.indexOf(re);
            if (indexOf >= 0) {
                String before = "";
                String after = "";
                if (indexOf > 0) {
                    before = initStr.substring(0, indexOf);
                    after = initStr.substring(indexOf + re.length());
                    result.append(replaceAllArray(before, remove, symbols));

                } else {
                    after = initStr.substring(re.length());
                }
                result.append(symbols[i]);
                result.append(replaceAllArray(after, remove, symbols));
                break;
            }
        }
        if (result.length() == 0) {
            return initStr;
        }
        return result.toString();
    }

    /**
     * 处理the str，给予正常显示出来;
     * 
     * @param str
     * @return
     */
    public static String decodeString(final String str) {
        return decodeString(str, "UTF-8");
    }

    /**
     * 处理the str，给予正常显示出来;
     * 
     * @param str
     * @return
     */
    public static String decodeString(final String str, final String enc) {
        if (isBlank(str)) {
            return "";
        }
        String rt = "";
        try {
            // The input is trimmed first. '+' decodes to a space, and a malformed %-escape throws
            // IllegalArgumentException, which is not caught here.
            rt = URLDecoder.decode(str.trim(), enc);
        } catch (final UnsupportedEncodingException e) {
        }
        return rt;
    }

    /**
     * 处理产生的str;
     * 
     * @param str
     * @return
     */
    public static String encodeString(final String str) {
        return encodeString(str, "UTF-8");
    }

    /**
     * 处理产生的str;
     * 
     * @param str
     * @return
     */
    public static String encodeString(final String str, final String enc) {
        if (isBlank(str)) {
            return "";
        }
        String rt = "";
        try {
            // The input is trimmed first, so leading and trailing spaces are lost; inner spaces
            // become '+'.
            rt = URLEncoder.encode(str.trim(), enc);
        } catch (final UnsupportedEncodingException e) {
        }
        return rt;
    }

    /**
     * Provides filtering and replacement functionality. Provides a simple mechanism to perform batch find and replace
     * operations on a string.
     * 
     * @param initStr
     * @param remove
     * @param insert
     * @return
     */
    public static String replaceAll(String initStr, final String[] remove, final String insert) {
        if (isEmpty(initStr)) {
            return initStr;
        }

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < remove.length; i++) {
            final String re = remove[i];
            int indexOf = initStr.indexOf(re);
            if (indexOf >= 0) {
                String before = "";
                String after = "";
                if (indexOf > 0) {
                    before = initStr.substring(0, indexOf);
                    after = initStr.substring(indexOf + re.length());
                    result.append(replaceAll(before, remove, insert));
                } else {
                    after = initStr.substring(re.length());
                }

                result.append(insert);
                result.append(replaceAll(after, remove, insert));
                break;
            }
        }

        if (result.length() == 0) {
            return initStr;
        }

        return result.toString();
    }

    /**
     * 用new string替换initStr中的old string;
     * 
     * @param initStr
     * @param old
     * @param replace
     * @return
     */
    public static String replaceAll(String initStr, final String old, final String replace) {
        if (isEmpty(initStr)) {
            return initStr;
        }
        StringBuilder result = new StringBuilder();

        int indexOf = initStr.indexOf(old);
        if (indexOf >= 0) {
            String before = "";
            String after = "";
            if (indexOf > 0) {
                before = initStr.substring(0, indexOf);
                after = initStr.substring(indexOf + old.length());
                result.append(replaceAll(before, old, replace));
            } else {
                after = initStr.substring(old.length());
            }
            result.append(replace);
            result.append(replaceAll(after, old, replace));
        }

        if (result.length() == 0) {
            return initStr;
        }
        return result.toString();
    }

    /**
     * Checks if two CharSequences are equal.
     * Returns {@code true} if both CharSequences are {@code null}.
     * 
     * <pre>
     * StringUtils.isEqual(null, null)   = true
     * StringUtils.isEqual(null, &quot;&quot;)     = false
     * StringUtils.isEqual(&quot;&quot;, null)     = false
     * StringUtils.isEqual(&quot;&quot;, &quot;&quot;)       = true
     * StringUtils.isEqual(&quot;&quot;, &quot;abc&quot;)  = false
     * StringUtils.isEqual(&quot;abc&quot;, &quot;&quot;)  = false
     * StringUtils.isEqual(&quot;abc&quot;, &quot;abc&quot;) = true
     * StringUtils.isEqual(&quot;abc&quot;, &quot;ABC&quot;) = false
     * </pre>
     * 
     * @param cs1
     *            the first CharSequence, may be {@code null}
     * @param cs2
     *            the second CharSequence, may be {@code null}
     * @return {@code true} if the CharSequences are equal, or both null.
     */
    public static boolean isEqual(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == null) {
            return cs2 == null ? true : false;
        }
        return cs2 == null ? false : cs1.equals(cs2);
    }

    /**
     * Check that the given <code>CharSequence</code> text length.
     * 
     * @param str
     *            the String to check (may be <code>null</code>)
     * @param min
     *            the min length, 0 for no lower bound.
     * @param max
     *            the max length, 0 for no upper bound.
     * @return <code>true</code> if the String is not blank and its length is within the bounds
     */
    public static boolean checkLength(final String str, int min, int max) {
        if (isBlank(str)) {
            return false;
        }
        int strLen = str.length();
        if (0 == min) {
            return 0 == max || strLen <= max;
        } else if (0 == max) {
            return strLen >= min;
        } else {
            return (strLen >= min) && (strLen <= max);
        }
    }

    /**
     * Test if the given character is a Chinese character.
     * 
     * @param c
     * @return
     */
    public static boolean isChineseCharacter(char c) {
        // Tests one char against U+4E00..U+9FA5, which is a narrower range than the one SPEC_CHAR
        // keeps. The regex is compiled on every call.
        return matcherRegex(RegexPattern.CHINESE_CHARACTER.toString(), String.valueOf(c));
    }

    /**
     * 判断是否为数字
     * 
     * @param c
     * @return
     */
    public static boolean isDigit(char c) {
        return (c >= '0') && (c <= '9');
    }

    public static boolean isDigit(final int n) {
        return (n >= 0) && (n <= 9);
    }

    /**
     * 测试是否匹配正则表达式
     * 
     * @param patternStr
     * @param src
     * @return
     */
    public static boolean matcherRegex(final String patternStr, final String src) {
        // matches() requires the whole src to match, not just a part of it.
        final Pattern pattern = Pattern.compile(patternStr);
        final Matcher match = pattern.matcher(src);
        return match.matches();
    }

    /**
     * 合并两个字节数组
     * 
     * @param byte1
     * @param byte2
     * @return
     */
    public static byte[] byteMerger(final byte[] byte1, final byte[] byte2) {
        // byte1 comes first and byte2 follows it. Neither array may be null.
        final byte[] merger = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, merger, 0, byte1.length);
        System.arraycopy(byte2, 0, merger, byte1.length, byte2.length);
        return merger;
    }

    /**
     * 由于String一旦生成便不能更改，因此以下方法利用StringBuilder来加快字符串的连接
     * 
     * @param strings
     * @return
     */
    public static String concat(final String... strings) {
        return concat(asList(strings));
    }

    /**
     * Concatenates the non {@code null} Strings of an array, separated by the given delimiter.
     * 
     * @param strings
     * @param delim
     *            Optional delimiter string. May be {@code null} for no delimiter
     * @return
     */
    public static String concat(final String[] strings, final String delim) {
        return concat(asList(strings), delim);
    }

    /**
     * Converts an array of Strings to a list.
     * 
     * @param strings
     *            Strings to convert to a list
     * @return a list containing all non {@code null} Strings.
     */
    public static List<String> asList(final String... strings) {
        if (strings == null) {
            return null;
        }
        final List<String> result = new ArrayList<String>();
        // Null elements are dropped, so the concat overloads that take arrays never emit "null". A
        // null array gives null.
        for (final String s : strings) {
            if (s != null) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * This method uses StringBuilder to create concatenated string of a list ofstrings. No delimiter is used the
     * concatenation.
     * 
     * @param strings
     * @return
     */
    public static String concat(final List<String> strings) {
        return concat(strings, "");
    }

    /**
     * This method uses StringBuilder to create concatenated string of a list of strings, separated by the given
     * delimiter.
     * 
     * @param delim
     *            Optional delimiter string. May be {@code null} for no delimiter
     * @param strings
     * @return
     */
    public static String concat(final List<String> strings, String delim) {
        if (strings == null) {
            return null;
        }

        if (strings.size() == 0) {
            return "";
        }

        // A null delimiter means plain concatenation.
        if (delim == null) {
            delim = "";
        }

        final StringBuilder sb = new StringBuilder();

        // Every element gets a trailing delimiter, and the last one is removed below. Example:
        // ["a","b"] with "," gives "a,b," and then "a,b".
        for (final String s : strings) {
            sb.append(s).append(delim);
        }

        if (delim.length() > 0) {
            sb.delete(sb.length() - delim.length(), sb.length());
        }

        return sb.toString();
    }

    /**
     * <p>
     * Converts a String to upper case as per {@link String#toUpperCase(Locale)}.
     * </p>
     * 
     * <p>
     * A {@code null} or empty input String returns {@code null}.
     * </p>
     * 
     * <pre>
     * StringUtils.upperCase(null, Locale.ENGLISH)  = null
     * StringUtils.upperCase(&quot;&quot;, Locale.ENGLISH)    = null
     * StringUtils.upperCase(&quot;aBc&quot;, Locale.ENGLISH) = &quot;ABC&quot;
     * </pre>
     * 
     * @param str
     *            the String to upper case, may be null
     * @param locale
     *            the locale that defines the case transformation rules, must not be null
     * @return the upper cased String, {@code null} if null or empty String input
     */
    public static String upperCase(final String str, final Locale locale) {
        // Empty input returns null, not "", unlike trimToEmpty.
        if (isEmpty(str)) {
            return null;
        }
        return str.toUpperCase(locale);
    }

    /**
     * <p>
     * Converts a String to upper case as per {@link String#toUpperCase()}.
     * </p>
     * 
     * <p>
     * A {@code null} or empty input String returns {@code null}.
     * </p>
     * 
     * <pre>
     * StringUtils.upperCase(null)  = null
     * StringUtils.upperCase(&quot;&quot;)    = null
     * StringUtils.upperCase(&quot;aBc&quot;) = &quot;ABC&quot;
     * </pre>
     * 
     * 
     * @param str
     * @return the upper cased String, {@code null} if null or empty String input
     */
    public static String upperCase(final String str) {
        if (isEmpty(str)) {
            return null;
        }
        // Uses the device default locale, so the result can differ between locales. Pass a Locale
        // for stable output.
        return str.toUpperCase();
    }

    /**
     * <p>
     * Converts a String to lower case as per {@link String#toLowerCase(Locale)}.
     * </p>
     * 
     * <p>
     * A {@code null} or empty input String returns {@code null}.
     * </p>
     * 
     * <pre>
     * StringUtils.lowerCase(null, Locale.ENGLISH)  = null
     * StringUtils.lowerCase(&quot;&quot;, Locale.ENGLISH)    = null
     * StringUtils.lowerCase(&quot;aBc&quot;, Locale.ENGLISH) = &quot;abc&quot;
     * </pre>
     * 
     * @param str
     *            the String to lower case, may be null
     * @param locale
     *            the locale that defines the case transformation rules, must not be null
     * @return the lower cased String, {@code null} if null or empty String input
     */
    public static String lowerCase(final String str, final Locale locale) {
        if (isEmpty(str)) {
            return null;
        }
        return str.toLowerCase(locale);
    }

    /**
     * <p>
     * Converts a String to lower case as per {@link String#toLowerCase()}.
     * </p>
     * 
     * <p>
     * A {@code null} or empty input String returns {@code null}.
     * </p>
     * 
     * <pre>
     * StringUtils.lowerCase(null)  = null
     * StringUtils.lowerCase(&quot;&quot;)    = null
     * StringUtils.lowerCase(&quot;aBc&quot;) = &quot;abc&quot;
     * </pre>
     * 
     * 
     * @param str
     *            the String to lower case, may be null
     * @return the lower cased String, {@code null} if null or empty String input
     */
    public static String lowerCase(final String str) {
        if (isEmpty(str)) {
            return null;
        }
        return str.toLowerCase();
    }

    /**
     * 按指定的小数位数格式化数字
     * 
     * @param number
     * @param m_FractionDigits
     *            是最小小数位数
     * @param ma_FractionDigits
     *            是最大小数位数
     * @return
     */
    public static String formatNumber(final Number number, final int m_FractionDigits, final int ma_FractionDigits) {
        final NumberFormat nf = NumberFormat.getInstance();
        // When the maximum is set below the minimum, NumberFormat lowers the minimum to it, so the
        // maximum wins. The default locale also controls grouping, for example 1234.5 with 2 and 2
        // gives "1,234.50" in an English locale.
        nf.setMinimumFractionDigits(m_FractionDigits);
        nf.setMaximumFractionDigits(ma_FractionDigits);
        return nf.format(number);
    }

    /**
     * Checks if the CharSequence contains only Unicode alphabetic characters.
     * 
     * <pre>
     * StringUtils.isAlpha(null)   = false
     * StringUtils.isAlpha(&quot;&quot;)     = false
     * StringUtils.isAlpha(&quot;  &quot;)   = false
     * StringUtils.isAlpha(&quot;abc&quot;)  = true
     * StringUtils.isAlpha(&quot;ab2c&quot;) = false
     * StringUtils.isAlpha(&quot;ab-c&quot;) = false
     * </pre>
     * 
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return {@code true} if only contains letters, and is non-null
     */
    public static boolean isAlpha(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            // Chars are tested one at a time, so a letter outside the BMP (a surrogate pair) fails
            // the test.
            if (!Character.isLetter(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Checks if the CharSequence contains only Unicode letters or digits.
     * </p>
     * 
     * <p>
     * {@code null} will return {@code false}. An empty CharSequence (length()=0) will return {@code false}.
     * </p>
     * 
     * <pre>
     * StringUtils.isAlphanumeric(null)   = false
     * StringUtils.isAlphanumeric(&quot;&quot;)     = false
     * StringUtils.isAlphanumeric(&quot;  &quot;)   = false
     * StringUtils.isAlphanumeric(&quot;abc&quot;)  = true
     * StringUtils.isAlphanumeric(&quot;ab c&quot;) = false
     * StringUtils.isAlphanumeric(&quot;ab2c&quot;) = true
     * StringUtils.isAlphanumeric(&quot;ab-c&quot;) = false
     * </pre>
     * 
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return {@code true} if only contains letters or digits, and is non-null
     */
    public static boolean isAlphanumeric(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isLetterOrDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Checks if the string contains only Unicode letters, digits or space (<code>' '</code>).
     * </p>
     * 
     * <p>
     * <code>null</code> will return <code>false</code>. An empty CharSequence (length()=0) will return <code>false</code>
     * .
     * </p>
     * 
     * <pre>
     * StringUtils.isAlphanumericSpace(null)   = false
     * StringUtils.isAlphanumericSpace(&quot;&quot;)     = false
     * StringUtils.isAlphanumericSpace(&quot;  &quot;)   = true
     * StringUtils.isAlphanumericSpace(&quot;abc&quot;)  = true
     * StringUtils.isAlphanumericSpace(&quot;ab c&quot;) = true
     * StringUtils.isAlphanumericSpace(&quot;ab2c&quot;) = true
     * StringUtils.isAlphanumericSpace(&quot;ab-c&quot;) = false
     * </pre>
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return <code>true</code> if only contains letters, digits or space, and is non-null
     */
    public static boolean isAlphanumericSpace(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isLetterOrDigit(cs.charAt(i)) && (cs.charAt(i) != ' ')) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Checks if the CharSequence contains only Unicode alphabetic or space ({@code ' '}) characters.
     * </p>
     * 
     * <p>
     * {@code null} will return {@code false}. An empty CharSequence (length()=0) will return {@code false}.
     * </p>
     * 
     * <pre>
     * StringUtils.isAlphaSpace(null)   = false
     * StringUtils.isAlphaSpace(&quot;&quot;)     = false
     * StringUtils.isAlphaSpace(&quot;  &quot;)   = true
     * StringUtils.isAlphaSpace(&quot;abc&quot;)  = true
     * StringUtils.isAlphaSpace(&quot;ab c&quot;) = true
     * StringUtils.isAlphaSpace(&quot;ab2c&quot;) = false
     * StringUtils.isAlphaSpace(&quot;ab-c&quot;) = false
     * </pre>
     * 
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return {@code true} if only contains letters and space, and is non-null
     */
    public static boolean isAlphaSpace(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isLetter(cs.charAt(i)) && (cs.charAt(i) != ' ')) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Checks if the CharSequence contains only uppercase characters.
     * </p>
     * 
     * <p>
     * {@code null} will return {@code false}. An empty String ("") will return {@code false}.
     * </p>
     * 
     * <pre>
     * StringUtils.isAllUpperCase(null)   = false
     * StringUtils.isAllUpperCase(&quot;&quot;)     = false
     * StringUtils.isAllUpperCase(&quot;  &quot;)   = false
     * StringUtils.isAllUpperCase(&quot;ABC&quot;)  = true
     * StringUtils.isAllUpperCase(&quot;aBC&quot;) = false
     * </pre>
     * 
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return {@code true} if only contains uppercase characters, and is non-null
     */
    public static boolean isAllUpperCase(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            // Spaces and digits are not uppercase, so "A B" gives false.
            if (!Character.isUpperCase(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Checks if the CharSequence contains only lowercase characters.
     * </p>
     * 
     * <p>
     * {@code null} will return {@code false}. An empty CharSequence (length()=0) will return {@code false}.
     * </p>
     * 
     * <pre>
     * StringUtils.isAllLowerCase(null)   = false
     * StringUtils.isAllLowerCase(&quot;&quot;)     = false
     * StringUtils.isAllLowerCase(&quot;  &quot;)   = false
     * StringUtils.isAllLowerCase(&quot;abc&quot;)  = true
     * StringUtils.isAllLowerCase(&quot;abC&quot;) = false
     * </pre>
     * 
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return {@code true} if only contains lowercase characters, and is non-null
     */
    public static boolean isAllLowerCase(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isLowerCase(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 高亮字符串中所有的指定字符串
     * 
     * @param text
     * @param objectsToHighlight
     * @param prefix
     * @param suffix
     * @return
     */
    public static String heightLight(String text, final String[] objectsToHighlight, final String prefix,
                                     final String suffix) {
        if (isEmpty(text)) {
            return text;
        }
        final StringBuilder borderHighlight = new StringBuilder();

        for (int i = 0; i < objectsToHighlight.length; i++) {
            final String objectToHighlight = objectsToHighlight[i];

            int indexOf = text.indexOf(objectToHighlight);

            if (indexOf < 0) {
                continue;
            }

            String left = "";
            String right = "";

            if (indexOf > 0) {
                left = text.substring(0, indexOf);
                right = text.substring(indexOf + objectToHighlight.length());
                borderHighlight.append(heightLight(left, objectsToHighlight, prefix, suffix));
            } else {
                right = text.substring(objectToHighlight.length());
            }

            borderHighlight.append(prefix);
            borderHighlight.append(objectToHighlight);
            borderHighlight.append(suffix);
            borderHighlight.append(heightLight(right, objectsToHighlight, prefix, suffix));
            break;
        }

        if (borderHighlight.length() == 0) {
            return text;
        }

        return borderHighlight.toString();
    }

    public static int getByteLength(final String str, final String charset) throws UnsupportedEncodingException {
        if (isEmpty(str)) {
            return 0;
        }
        return str.getBytes(charset).length;
    }

    public static int getByteLengthOpt(final String str, String charset) {
        int len = 0;
        // A null or empty charset means UTF-8.
        if (isEmpty(charset)) {
            charset = UTF8;
        }
        try {
            len = getByteLength(str, charset);
        } catch (final Exception e) {
            try {
                len = str.getBytes(UTF8).length;
            } catch (final Exception ex) {
                len = str.length();
            }
            return len;
        }
        // Falls back first to UTF-8 and then to the char count when the charset is unsupported. An
        // empty or null str gives 0 before any charset is used.
        return len;
    }

    public static int getByteLength(final char ch, final String charset) throws UnsupportedEncodingException {
        return getByteLength(String.valueOf(ch), charset);
    }

    public static int getByteLengthOpt(final char ch, final String charset) {
        return getByteLengthOpt(String.valueOf(ch), charset);
    }

    public static byte[] getBytesUTF8(final String str) {
        return getBytes(str, UTF8);
    }

    public static byte[] getBytes(final String str, final String charset) {
        if (str == null) {
            return null;
        }
        try {
            // A null charset means the platform default. Any encoding failure returns null instead
            // of throwing.
            return charset != null ? str.getBytes(charset) : str.getBytes();
        } catch (final Exception e) {
            return null;
        }
    }

    public static String parseString(final byte[] byteSrc) {
        return parseString(byteSrc, "utf8");
    }

    public static String parseString(final byte[] byteSrc, final String charset) {
        if (byteSrc == null) {
            return null;
        }
        // An empty array gives "" without consulting the charset. Decoding failures return null.
        if (byteSrc.length == 0) {
            return "";
        }
        try {
            return new String(byteSrc, charset);
        } catch (final Exception e) {
        }
        return null;
    }

    public static String md5(String da) {
        final StringBuffer value = new StringBuffer("");
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the same text can hash differently across
            // charsets. Any failure, including a null input, is printed and the digest so far is
            // returned; before the loop that is "".
            md.update(da.getBytes());
            final byte[] m = md.digest();
            for (int i = 0; i < m.length; i++) {
                // Maps the signed byte to 0..255, for example -1 becomes 255 and prints as "ff".
                final int t = (m[i] < 0) ? 256 + m[i] : m[i];
                // Pads values under 16 to two digits, for example 10 prints as "0a", so every byte
                // takes exactly two chars.
                if (t < 16) {
                    value.append("0");
                }
                value.append(Integer.toHexString(t));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value.toString();
    }

    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static final String md5V2(final String data) {
        try {
            // 转换成字节数组
            final byte[] btInput = data.getBytes();
            // 获得MD5摘要算法的MessageDigest对象
            final MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获到摘要
            final byte[] dataBytes = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            final int j = dataBytes.length;
            // Two hex chars per digest byte, so MD5's 16 bytes give 32 lowercase chars.
            final char[] str = new char[j * 2];
            int k = 0;
            for (byte dataByte : dataBytes) {
                // The byte is sign-extended to int before the shift. The & 0xf keeps only the high
                // nibble, so 0xAB (-85) gives index 0xA and the output is 'a'.
                str[k++] = HEX_DIGITS[(dataByte >>> 4) & 0xf];
                str[k++] = HEX_DIGITS[dataByte & 0xf];
            }
            return new String(str);
        } catch (final Exception e) {
        }
        return "";
    }

    public static String bytesToHexString(final byte[] blist) {
        final StringBuilder hexString = new StringBuilder();
        for (byte b : blist) {
            // The & 0xFF stops sign extension, so -1 becomes "ff" and not "ffffffff". Single-digit
            // results are padded with a leading '0'.
            final String str = Integer.toHexString(b & 0xFF);
            if (str.length() == 1) {
                hexString.append('0');
            }
            hexString.append(str);
        }
        return hexString.toString();
    }

    /**
     * Split a character string into pieces of length lineLen; the last piece may be shorter.
     * 
     * @param string
     *            String
     * @param lineLen
     *            int
     * @return String[], null if the string is empty
     */
    public static String[] splitStr(String string, final int lineLen) throws Exception {

        if (TextUtils.isEmpty(string)) {
            return null;
        }

        // Ceiling division: length 10 with lineLen 4 gives 2 + 1 = 3 pieces of 4, 4 and 2 chars. A
        // lineLen of 0 throws ArithmeticException here.
        final int iStringLen = (string.length() / lineLen) + ((string.length() % lineLen != 0) ? 1 : 0);
        final String[] aStringArray = new String[iStringLen];
        for (int i = 0; i < iStringLen; i++) {
            // Only the last piece can be shorter, and it takes the whole remainder.
            if (string.length() <= lineLen) {
                aStringArray[i] = string;
                continue;
            }
            aStringArray[i] = string.substring(0, lineLen);
            string = string.substring(lineLen);
        }
        return aStringArray;
    }

    /**
     * 将String转成ByteArray
     * 
     * @param data
     *            String
     * @return byte[] data为null时返回null，编码不支持时使用默认编码
     */
    public static byte[] string2Bytes(final String data, final String charset) {
        if (data == null) {
            return null;
        }
        try {
            // On an unsupported charset the platform default is used, so the result is never null
            // for non-null data.
            return data.getBytes(charset);
        } catch (final UnsupportedEncodingException e) {
            return data.getBytes();
        }
    }

    /**
     * eg:
     * 
     * @param str
     * @param itemSeparator
     * @param keyValueSeparator
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Map<String, String> string2Map(final String str,
                                                 final String itemSeparator,
                                                 final String keyValueSeparator) {
        if (isEmpty(str) || isEmpty(itemSeparator) || isEmpty(keyValueSeparator)) {
            return null;
        }
        // Both separators are regular expressions for String.split, so chars such as "|" or "."
        // need escaping. Trailing empty items are dropped by split.
        final String[] itemStr = str.split(itemSeparator);
        if (ArrayUtils.isEmpty(itemStr)) {
            return null;
        }
        @SuppressWarnings("rawtypes")
        final Map r = new HashMap();
        for (final String s : itemStr) {
            if (isEmpty(s)) {
                continue;
            }
            final String[] arry = s.split(keyValueSeparator);
            // Items without a key-value separator are skipped. For "a=1=2" only "a" -> "1" is
            // kept, because parts after the second are ignored. A later duplicate key overwrites
            // an earlier one.
            if (arry.length < 2) {
                continue;
            }
            r.put(arry[0], arry[1]);
        }
        return r;
    }

    public static int parseValue(final String value, final int defaultValue) {
        int result;
        try {
            // A null, blank or padded value throws inside valueOf and yields defaultValue.
            result = Integer.valueOf(value);
        } catch (final Exception e) {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Convert a String[] to a Long[].
     */
    public static Long[] stringsToLongs(final String values[]) {
        Long[] result = new Long[values.length];
        for (int i = 0; i < values.length; ++i) {
            // Throws NumberFormatException on the first element that is not a valid long, and no
            // partial result is returned.
            result[i] = new Long(values[i]);
        }
        return result;
    }

    /**
     * Convert a String[] to a double[].
     */
    public static double[] stringsToDoubles(final String values[]) {
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; ++i) {
            result[i] = Double.parseDouble(values[i]);
        }
        return result;
    }

    /**
     * Convert a String[] to a Boolean[].
     */
    public static Boolean[] stringsToBooleans(final String values[]) {
        Boolean[] result = new Boolean[values.length];
        for (int i = 0; i < values.length; ++i) {
            // Never throws per element: anything other than "true" in any case, including null,
            // becomes false.
            result[i] = new Boolean(values[i]);
        }
        return result;
    }

    /**
     * Convert a String[] to a Integer[].
     */
    public static Integer[] stringsToIntegers(final String values[]) {
        Integer[] result = new Integer[values.length];
        for (int i = 0; i < values.length; ++i) {
            result[i] = new Integer(values[i]);
        }
        return result;
    }

    public static float getFloatFromStr(String str, final float defaultValue) {
        float r;
        try {
            r = Float.parseFloat(str);
        } catch (final Exception e) {
            r = defaultValue;
        }
        return r;
    }

    public static Integer getIntegerFromStr(String str, final int defaultValue) {
        // The result is boxed from an int, so it is never null.
        int r;
        try {
            r = Integer.parseInt(str);
        } catch (final Exception e) {
            r = defaultValue;
        }
        return r;
    }

    public static boolean contains(final String src, final String ele) {
        // Two nulls count as contained. A non-null src with a null ele throws NullPointerException
        // from String.contains.
        return src == null ? ele == null : src.contains(ele);
    }

    public static String[] toArray(List<String> list) {
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return new String[0];
        }
        final String[] array = new String[list.size()];
        // Copies the elements into a new array, so later changes to the list do not show up in it.
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Negated class: matches any single char that is not an ASCII letter, an ASCII digit, or in
     * U+4E00..U+9FBF.
     */
    public static final String SPEC_CHAR = "[^a-zA-Z0-9\u4e00-\u9fbf]";

    public enum RegexPattern {
        /**
         * 电子邮件正则表达式
         */
        EMAIL("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"),
        /**
         * 判定是否是中文字符串的正则表达式
         */
        CHINESE_CHARACTER("[\\u4E00-\\u9FA5]+");

        public String pattern;

        private RegexPattern(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            // Returns the raw regex, so a constant can be passed straight to Pattern.compile or
            // matcherRegex.
            return pattern;
        }

    }
}
