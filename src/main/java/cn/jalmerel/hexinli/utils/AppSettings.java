/*
 * Singleton filled by init() from resource arrays. It parses city lines into City objects and
 * builds a top-level city list with a matching district list for each city. It also builds a
 * specialty list keyed by classify ids and a price list. init must run before any list,
 * classifyIds or the help HTML is read, and a second call clears and rebuilds the lists.
 */
package cn.jalmerel.hexinli.utils;

import android.content.Context;
import android.content.res.Resources;

import com.obvavio.expandtab.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.City;

/**
 * 筛选和分类配置：地区、擅长、价格，提问分类 id（与 R.array.good_at_names 同序）
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();

    public List<KeyValueBean> cityList = new ArrayList<>();
    /**
     * Parallel to cityList: entry i holds the districts of city i, starting with an all-districts
     * option.
     */
    public List<ArrayList<KeyValueBean>> districtList = new ArrayList<>();
    public List<KeyValueBean> specialtyList = new ArrayList<>();
    public List<KeyValueBean> priceList = new ArrayList<>();
    public int[] classifyIds;

    private String helpHtml;

    public static AppSettings getInstance() {
        return instance;
    }

    public void init(Context context) {
        Resources resources = context.getResources();
        classifyIds = resources.getIntArray(R.array.good_at_ids);
        helpHtml = resources.getString(R.string.help_html);

        ArrayList<City> cities = new ArrayList<>();
        for (String line : resources.getStringArray(R.array.citys)) {
            cities.add(new City(line));
        }
        // City's lookup tables must be filled here before GetCityListFromSuperId is called below.
        City.initCityList(cities);
        cityList.clear();
        districtList.clear();
        // Cities whose super id is 0 form the top level; each one's own id then selects its
        // districts.
        for (City city : City.GetCityListFromSuperId(0)) {
            cityList.add(new KeyValueBean(city.CityId + "", city.CityName));
            ArrayList<KeyValueBean> districts = new ArrayList<>();
            // The all option reuses the city's own id as its key, so picking it selects the whole
            // city.
            districts.add(new KeyValueBean(city.CityId + "", "全部"));
            for (City district : City.GetCityListFromSuperId(city.CityId)) {
                districts.add(new KeyValueBean(district.CityId + "", district.CityName));
            }
            districtList.add(districts);
        }

        specialtyList.clear();
        specialtyList.add(new KeyValueBean("0", "不限"));
        String[] names = resources.getStringArray(R.array.good_at_names);
        // Pairs names[i] with classifyIds[i], so good_at_ids needs at least as many entries as
        // good_at_names or this throws ArrayIndexOutOfBoundsException; the "0" entry added above
        // stands for no limit.
        for (int i = 0; i < names.length; i++) {
            specialtyList.add(new KeyValueBean(classifyIds[i] + "", names[i]));
        }

        priceList.clear();
        String[] prices = resources.getStringArray(R.array.price_ranges);
        String[] priceNames = resources.getStringArray(R.array.price_names);
        // price_names must be at least as long as price_ranges; each range string becomes the key
        // and its name the label.
        for (int i = 0; i < prices.length; i++) {
            priceList.add(new KeyValueBean(prices[i], priceNames[i]));
        }
    }

    public String getHelpHtml() {
        return helpHtml;
    }
}
