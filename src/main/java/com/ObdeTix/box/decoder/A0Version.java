/*
 * Holds the jar's version label in one public static String field.
 */
package com.ObdeTix.box.decoder;

public class A0Version {   
	/** jar包的版本号
	 */
    public static String Jar_Version = "2023_0713_1100";
}
