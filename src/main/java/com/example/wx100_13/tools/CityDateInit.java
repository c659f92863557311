/*
 * Loads the province.json asset once into two parallel lists, the provinces and each province's
 * city names. A lazily built instance hands the same lists to every caller.
 */
package com.example.wx100_13.tools;

import com.example.wx100_13.activity.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The city picker's provinces and each province's cities, read once from the province.json asset.
 */
public class CityDateInit {

    private static CityDateInit INSTANCE;

    /**
     * Index i here and index i in options2Items describe the same province.
     */
    private final List<JsonBean> options1Items = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private CityDateInit() {
        StringBuilder json = new StringBuilder();
        // Needs MyApplication.onCreate to have run first, since the asset manager comes from its
        // stored context.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApplication.getContext().getAssets().open("province.json"), "UTF-8"))) {
            // Lines are joined without newlines, which JSON parsing doesn't need.
            for (String line; (line = reader.readLine()) != null; ) {
                json.append(line);
            }
            JSONArray provinces = new JSONArray(json.toString());
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                options1Items.add(new JsonBean(province.getString("name")));
                JSONArray cities = province.getJSONArray("city");
                ArrayList<String> cityList = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    cityList.add(cities.getString(j));
                }
                options2Items.add(cityList);
            }
        } catch (IOException | JSONException e) {
            // On a read or parse error the lists keep whatever was added before it, possibly
            // nothing, and the instance is still cached, so no retry happens.
            e.printStackTrace();
        }
    }

    public static CityDateInit getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new CityDateInit();
        }
        return INSTANCE;
    }

    public List<JsonBean> getOptions1Items() {
        // Returns the live list, so a change made by one caller is seen by every other caller.
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }
}
