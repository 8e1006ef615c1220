/*
 * Adds nothing; every method and callback comes from LoginModel.
 */
package com.elbetra.assistants.model;

public class QQModel extends LoginModel {

}
