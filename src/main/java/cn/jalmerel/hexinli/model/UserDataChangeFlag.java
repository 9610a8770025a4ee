/*
 * Three public boolean flags, all false until a caller sets them.
 */
package cn.jalmerel.hexinli.model;

public class UserDataChangeFlag {

	public boolean IsLoginChanged=false;
	public boolean IsUserDataChanged=false;
	public boolean IsUserAccountChanged=false;
	
}
