package config;

/** The query value helper.ApiClient adds to the address of the app's own server: a setting of the app, none made up here. */
public class ApiConfig {
    private static String queryValue = "";

    public static String getQueryValue() {
        return queryValue;
    }
}
