/*
 * Holds one user's account figures as eleven plain int fields covering balances, attraction value,
 * grade and points, each with its own getter and setter. Nothing here computes one figure from
 * another. Level-up amounts such as Grade1 and Integration1 are stored as received, not derived.
 */
package cn.jalmerel.hexinli.bean.counselor;

public class UserAccount {

	/**
	 * No field has an initial value, so each reads 0 until set, and a missing figure cannot be
	 * told apart from a real 0.
	 */
	private int Account1;
	private int Account2;
	private int AccountBi;
	private int AccountDou;
	private int Charm;
	private int Charm1;
	private int Grade;
	private int Grade1;
	/**
	 * These are 32-bit ints, so no figure can exceed 2147483647; a larger value from the source
	 * would have to be cut or rejected before it reaches the setter.
	 */
	private int Integration;
	private int Integration1;
	private int UserId;

//	AccountBi已用子币（全局积分）
//	AccountDou已用余豆
//	Charm吸引力值
//	Charm1升下一级还需要普通吸引力值
//	Grade用户等级（用户所在的等级）
//	Grade1下一等级需要的积分值，=0，就表示是满级（下一等级的积分值）
//	Integration余币（全局积分）
//	Integration1升下一集需要余币
//	UserId登录用户ID
//	Account1收费咨询转余豆
//	Account2已用金币
	public int getAccount1() {
		return Account1;
	}

	public int getAccount2() {
		return Account2;
	}

	public int getAccountBi() {
		return AccountBi;
	}

	public int getAccountDou() {
		return AccountDou;
	}

	public int getCharm() {
		return Charm;
	}

	public int getCharm1() {
		return Charm1;
	}

	public int getGrade() {
		return Grade;
	}

	public int getGrade1() {
		return Grade1;
	}

	public int getIntegration() {
		return Integration;
	}

	public int getIntegration1() {
		return Integration1;
	}

	public int getUserId() {
		return UserId;
	}

	public void setAccount1(int account1) {
		Account1 = account1;
	}

	public void setAccount2(int account2) {
		Account2 = account2;
	}

	public void setAccountBi(int accountBi) {
		AccountBi = accountBi;
	}

	public void setAccountDou(int accountDou) {
		AccountDou = accountDou;
	}

	public void setCharm(int charm) {
		Charm = charm;
	}

	public void setCharm1(int charm1) {
		Charm1 = charm1;
	}

	public void setGrade(int grade) {
		Grade = grade;
	}

	public void setGrade1(int grade1) {
		Grade1 = grade1;
	}

	public void setIntegration(int integration) {
		Integration = integration;
	}

	public void setIntegration1(int integration1) {
		Integration1 = integration1;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

}
