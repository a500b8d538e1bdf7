package app.remote;

import android.util.Base64;

import app.constants.UserAgents;
import app.util.UrlToken;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendario.ipl.model.cbznewsdetails.NewsDetails;
import com.zendario.ipl.model.yipeecommentary.CommentaryRoot;
import com.zendario.ipl.model.yipeescoremodel.MatchScoreDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CricketApiClient {

    public static NewsDetails getNewsDetails(String newsId) {
        NewsDetails newsDetails = null;
        try {
            String url = decodeReversedBase64("vMHbpFGdlR2LzdXZu9CZp9mck5WYtone1J2YpJ3Yv02bj5ie6VnYjlmcj5ycwBXYt9yL6MHc0RHa")+newsId;
            String readUrl = fetchJsonSimple(url, decodeReversedBase64("==wc3VmbtQ3clRXYs9yc3VmbtQXZrNWayN2Lt92Yuone1J2YpJ3Yuc3d39yL6MHc0RHa"));
            newsDetails = new Gson().fromJson(readUrl, NewsDetails.class);
        } catch (Exception e) {
            Utils.logError("c", e, "getCBZNewsDetails");
        }
        return newsDetails;
    }

    public static String getHomeFeed() {
        String url = decodeReversedBase64("==wctFWZ09Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String headerUrl = decodeReversedBase64("=42bzpmLj8FdzlGbtFWZ09yakNXLpN3LkxWa1J2LzRXZzNXYtMWa0FGdz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String selectedLang = Utils.getLanguage();
        if("hin".equalsIgnoreCase(selectedLang)){
            selectedLang="hi";
        }else if("ben".equalsIgnoreCase(selectedLang)){
            selectedLang="bn";
        }else{
            selectedLang="en";
        }
        String final_url = headerUrl.replace("#", selectedLang) ;
        try {
            String readUrl = fetchJson(final_url, url);
            return readUrl;
        } catch (IOException e) {
            return  null;
        }
    }

    public static String getMatchList(String currentKey) {
        String matchList = null;
        try {
            String url = UrlToken.get();
            String selectedLang = Utils.getLanguage();
            if("hin".equalsIgnoreCase(selectedLang)){
                selectedLang="hi";
            }else if("ben".equalsIgnoreCase(selectedLang)){
                selectedLang="bn";
            }else{
                selectedLang="en";
            }
            String headerUrl = decodeReversedBase64(currentKey);
            String finalUrl = headerUrl.replace("$", url).replace("#", selectedLang);
            matchList = fetchJson(finalUrl, decodeReversedBase64("=8Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa"));
        } catch (Exception e) {
            Utils.logError("c",e,"getCurrentMatchList");
        }
        return matchList;
    }

    // Decodes a Base64 string that is stored in reverse order.
    public static String decodeReversedBase64(String bs) {
        StringBuilder sb = new StringBuilder(bs);
        String reverse = sb.reverse().toString();
        return new String(Base64.decode(reverse, Base64.DEFAULT));
    }


    public static String getSeriesFeed(String seriesId,String headerUrl) {
        String url = UrlToken.get();
        String reversed = decodeReversedBase64("=0DduVWbh5mc19GdmMSPldWY1dmbhxmJk0TZu9mel1Wa0ZCM9UWdnFWZsZSM9QncvB3cmQjM9QnbllGbjZyM9UGc5RHZvhGdl12PvQncvB3cpRHb112LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String selectedLang = Utils.getLanguage();
        if("hin".equalsIgnoreCase(selectedLang)){
            selectedLang="hi";
        }else if("ben".equalsIgnoreCase(selectedLang)){
            selectedLang="bn";
        }else{
            selectedLang="en";
        }
        String final_url = reversed.replace("$", url).replace("#", selectedLang)+seriesId;
        try {
            String readUrl = fetchJson(final_url, headerUrl);
            return readUrl;
        } catch (IOException e) {
            return  null;
        }
    }

    public static JsonObject getPlayerProfile(String playerId, String playerName) {
        try {
            String final_url = decodeReversedBase64("v42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa") + playerId + "_json_profile.json";
            String referrer = decodeReversedBase64("==wLzJXZ5FGbw9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa")+playerName.toLowerCase(Locale.US).replace(" ", "-")+"-"+playerId+"-playerprofile";
            String readUrl = fetchJson(final_url, referrer);
            return  new Gson().fromJson(readUrl, JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPlayerFeed(String playerId, String playerName) {
        String url = UrlToken.get();
        String reversed = decodeReversedBase64("9UGZvNWbhVGdmMSPldWY1dmbhxmJk0TZu9mel1Wa0ZCM9UWdnFWZsZSM9QncvB3cmQjM9QnbllGbjZyM9UGc5RHZvhGdl12PvQncvB3cpRHb112LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String headerUrl = decodeReversedBase64("=MHdsV3clJXLzVmc1RHepZ2LlxWam9mcw1WYlRXLk8yctFWZ09Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String selectedLang = Utils.getLanguage();
        if("hin".equalsIgnoreCase(selectedLang)){
            selectedLang="hi";
        }else if("ben".equalsIgnoreCase(selectedLang)){
            selectedLang="bn";
        }else{
            selectedLang="en";
        }
        String final_url = reversed.replace("$", url).replace("#", selectedLang)+playerId;
        String referrer_url = headerUrl.replace("$", playerName.replace(" ", "-").toLowerCase(Locale.US)+"-"+playerId);
        try {
            String readUrl = fetchJson(final_url, referrer_url);
            return readUrl;
        } catch (IOException e) {
            return  null;
        }
    }

    public static String getTeamProfile(String seriesId,String teamId,String teamName) {
        String headerUrl = decodeReversedBase64("==wctFWZ09Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa")+"/"+ teamName.replace(" ", "-").toLowerCase(Locale.US)+"-"+teamId+"-"+"teamprofile";
        String final_url = decodeReversedBase64("v42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa")+"6"+"_"+seriesId+"_"+teamId+"_overall_team.json";
                try {
            String readUrl = fetchJson(final_url, headerUrl);
            return readUrl;
        } catch (IOException e) {
            return  null;
        }
    }

    public static MatchScoreDetails getMatchScore(String uid, String snippetUrl) {
        MatchScoreDetails matchScoreDetails = null;
        try {
            String lang_path;
            String selectedLang = Utils.getLanguage();
            if("hin".equalsIgnoreCase(selectedLang)){
                selectedLang="hi";
                lang_path=selectedLang+"/";
            }else if("ben".equalsIgnoreCase(selectedLang)){
                selectedLang="bn";
                lang_path=selectedLang+"/";
            }else{
                lang_path="";
            }
            String reversedBase64 = decodeReversedBase64("==wLu92cq9SZ2lGbvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa") +lang_path+ uid + ".json";
            String readUrl = fetchJson(reversedBase64, snippetUrl);
            matchScoreDetails = new Gson().fromJson(readUrl, MatchScoreDetails.class);
        } catch (Exception e) {
            Utils.logError("c", e, "getMatchScoreDetails");
        }
        return matchScoreDetails;
    }

    public static CommentaryRoot getCommentary(String uid, String format, String inning) {
        CommentaryRoot commentary = null;
        String reversedBase64;
        String selectedLang = Utils.getLanguage();
        if("hin".equalsIgnoreCase(selectedLang)){
            reversedBase64=decodeReversedBase64("u92cq5Sao91IfxGbh9VeyFGduVWbt92YfRyLpRmbph2Lu92cq9Cdlt2YpJ3YvoHdy9GcT9SbvNmL2RHZu5SY0FGZz9yL6MHc0RHa");
        }else if("ben".equalsIgnoreCase(selectedLang)){
            reversedBase64=decodeReversedBase64("=42bzpmLuJ2Xj8FbsF2X5JXY05WZt12bj9FJvkGbhdmblJ2Lu92cq9Cdlt2YpJ3YvoHdy9GcT9SbvNmL2RHZu5SY0FGZz9yL6MHc0RHa");
        }else{
            reversedBase64=decodeReversedBase64("=42bzpmLj8FbsF2X5JXY05WZt12bj9FJvwWb49Cdlt2YpJ3YvoHdy9Gcz9SbvNmL2RHZu5SY0FGZz9yL6MHc0RHa");
        }
        reversedBase64=reversedBase64.replace("$",uid).replace("#", inning);
        try {
            String readUrl = fetchJsonWithOrigin(reversedBase64, format);
            commentary = new Gson().fromJson(readUrl, CommentaryRoot.class);
        } catch (Exception e) {
            return null;
        }
        return commentary;
    }

    public static String getMatchStats(String matchKey, String seriesId) {
        String snippetUrl = decodeReversedBase64("=QXZu5ybvhWY55Cdlt2YpJ3Y");
        String reversedBase64 = decodeReversedBase64("v42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        if (Utils.isEmpty(seriesId))
            seriesId = "3978";
        String final_url = reversedBase64 + seriesId + "_" + matchKey + "_" + "stats" + ".json";
        try {
            String readUrl = fetchJson(final_url, snippetUrl);
            return readUrl;
        } catch (IOException e) {
            return null;
        }
    }

    public static String getTeamRankings(String format) {
        String url;
        try {
            if("odi".equals(format)){
                url =decodeReversedBase64("u92cq5SbhVGdtkGZv1yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
            }else if("test".equals(format)){
                url =decodeReversedBase64("==gbvNnau0WYlRXL0NXZ01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
            }else{
                // t20i and any other format
                url =decodeReversedBase64("u92cq5SbhVGdtAjM01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
            }
            return fetchJson(url, decodeReversedBase64("=8Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa"));
        } catch (Exception e) {
            return null;
        }
    }


    public static String getPlayerRankings(String format, String role) {
        String url=null;
        try {
            if("odi".equals(format)){
                if("batsman".equals(role)){
                    url =decodeReversedBase64("=42bzpmL0FmYtkGZv1yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }else if("bowler".equals(role)){
                    url =decodeReversedBase64("u92cq5Cb39mYtkGZv1yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }
                if("allrounder".equals(role)){
                    url =decodeReversedBase64("u92cq5iclRmb19mcsxWYtkGZv1yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }

            }else if("test".equals(format)){
                if("batsman".equals(role)){
                    url =decodeReversedBase64("u92cq5CdhJWL0NXZ01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }else if("bowler".equals(role)){
                    url =decodeReversedBase64("==gbvNnauw2dvJWL0NXZ01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }
                if("allrounder".equals(role)){
                    url =decodeReversedBase64("==gbvNnauIXZk5WdvJHbsFWL0NXZ01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }
            }else if("t20i".equals(format)){
                if("batsman".equals(role)){
                    url =decodeReversedBase64("=42bzpmL0FmYtAjM01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }else if("bowler".equals(role)){
                    url =decodeReversedBase64("u92cq5Cb39mYtAjM01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }
                if("allrounder".equals(role)){
                    url =decodeReversedBase64("u92cq5iclRmb19mcsxWYtAjM01yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
                }
            }
            if(url==null)
                url = decodeReversedBase64("=42bzpmL0FmYtkGZv1yZul2auFmcjNWav42bzp2LjlGdhR3cvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
            return fetchJson(url, decodeReversedBase64("=8Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSeriesSchedule(String mSeriesId) {
        String headerUrl = decodeReversedBase64("=8Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String reversedBase64 = decodeReversedBase64("=42bzpmLzdmbpRmbhR3cfNyLu92cq9SZ2lGbvQXZrNWayN2LzRWZlZWaz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
        String finalUrl = reversedBase64;
        finalUrl = finalUrl.replace("#", mSeriesId);
        try {
            return fetchJson(finalUrl, headerUrl);
        } catch (IOException e) {
            return  null;
        }
    }

    public static String formatDate(String date) {
        try {
            String day = new SimpleDateFormat("d-MMMM yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).parse(date));
            int d = Integer.parseInt(day.substring(0, day.indexOf('-')));
            String suffix = d / 10 == 1 || d % 10 > 3 || d % 10 == 0 ? "th" : new String[]{"", "st", "nd", "rd"}[d % 10];
            return day.replace("-", suffix + "-").replace(" ", "-").toLowerCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }

    public static String fetchJson(String path, String snippetUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        try {
            connection.setRequestProperty("user-agent", UserAgents.VALUES[Utils.randomInt(0, UserAgents.VALUES.length - 1)]);
            connection.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
            connection.setRequestProperty("DNT", "1");
            connection.setRequestProperty("Host", decodeReversedBase64("=QXZu5ybvhWY55Cdlt2YpJ3Y"));
            connection.setRequestProperty("Referer", snippetUrl);
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String str = "\n";
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
                stringBuilder.append(str);
            }
            inputStream.close();
            return stringBuilder.toString();
        } finally {
            connection.disconnect();
        }
    }

    public static String fetchJsonSimple(String path, String snippetUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        try {
            connection.setRequestProperty("user-agent", UserAgents.VALUES[Utils.randomInt(0, UserAgents.VALUES.length - 1)]);
            connection.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
            connection.setRequestProperty("Referer", snippetUrl);
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String str = "\n";
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
                stringBuilder.append(str);
            }
            inputStream.close();
            return stringBuilder.toString();
        } finally {
            connection.disconnect();
        }
    }

    public static String fetchJsonWithOrigin(String path, String snippetUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        try {
            connection.setRequestProperty("user-agent", UserAgents.VALUES[Utils.randomInt(0, UserAgents.VALUES.length - 1)]);
            connection.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
            connection.setRequestProperty("DNT", "1");
            connection.setRequestProperty("Origin", decodeReversedBase64("=02bj5id0RmbuMHdy9Gcz9yL6MHc0RHa"));
            connection.setRequestProperty("Referer", snippetUrl);
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String str = "\n";
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
                stringBuilder.append(str);
            }
            inputStream.close();
            return stringBuilder.toString();
        } finally {
            connection.disconnect();
        }
    }

}
