/*
 * Display-formatting helpers: one turns an integer count of hundredths into a trimmed decimal with
 * a unit, and one truncates a string to a maximum length.
 */
package cn.jalmerel.hexinli.utils;

/*
 * 工具类型
 */
public class PubUtils {
	
	/**
	 * 能力值名称获取
	 * @param biCount 能力值分数
	 * @param biType 能力种类 
	 * @return
	 *    0:按“金币”展示，例如：20改为“0.2个金币”。
	 *    1:按照“个”展示。例如：3改为3个
	 */
	public static String GetBiName(int biCount,int biType)
	{
		// The count is scaled by 100. For example, 20 becomes "0.2", and 1000 becomes "10.0",
		// which RemoveNum0 trims to "10".
		String biName = (biCount/100.0) + "";
		biName = RemoveNum0(biName);
		if(biType == 0)
		{
			biName = biName + "个金币";
		}
		else if(biType == 1)
		{
			// Type 1 discards the scaled value and uses the raw count. Other types return the bare
			// number with no unit.
			biName = biCount + "个";
		}
		
		return biName;
	}
	
	/**
	 * 字符串长度获取
	 * @param orString
	 * @param length
	 * @return
	 */
	public static String GetStringLength(String orString,int length)
	{
		// Null becomes an empty string, and shorter strings are returned unchanged.
		if(orString == null)
		{
			orString = "";
		}
		else
		{
			if(orString.length() > length)
			{
				orString = orString.substring(0, length);
			}
		}
		return orString;
	}
	
	//处理10.00-->10;处理10.10-->10.1
	private static String RemoveNum0(String strNum)
	{
		// Trailing zeros and the dot are stripped only while a dot remains. For example, "10.0"
		// becomes "10." and then "10", but "100" is left untouched.
		while(strNum.indexOf(".") > 0
				&& (strNum.substring(strNum.length()-1).equals("0")
						|| strNum.substring(strNum.length()-1).equals(".")))
		{
			strNum = strNum.substring(0, strNum.length()-1);
		}
		return strNum;
	}

}
