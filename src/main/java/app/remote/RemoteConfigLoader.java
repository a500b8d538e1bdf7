package app.remote;

import android.util.Base64;
import android.util.Log;

import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zendario.ipl.model.appmodel.AppInstallModel;
import com.zendario.ipl.model.appmodel.TagModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.UnknownHostException;

public class RemoteConfigLoader {
    
    public static String getInitFromRemote(String vName) {
        String jsString = null;
        try {
            String init_remote_path = buildRefFileUrl(vName, "init.min.js") ;
            jsString = readUrl(init_remote_path);
        } catch (Exception e) {
            Utils.logError("b", e, "getInitFromRemote");
            try {
                String init_remote_path = buildVersionFileUrl(vName, "init.min.js") ;
                jsString = readUrl(init_remote_path);
            } catch (Exception e1) {
                Utils.logError("b", e1, "getInitFromBackupRemote");
            }
        }
        return jsString;
    }
    public static String getPastWinners(String vName) {
        String jsString = null;
        try {
            String init_remote_path = buildRefFileUrl(vName, "past_winners.min.js") ;
            jsString = readUrl(init_remote_path);
        } catch (Exception e) {
            Utils.logError("b", e, "getPastWinners");
            try {
                String init_remote_path = buildVersionFileUrl(vName, "past_winners.min.js") ;
                jsString = readUrl(init_remote_path);
            } catch (Exception e1) {
                Utils.logError("b", e1, "getPastWinnersBackupRemote");
            }
        }
        return jsString;
    }
    public static String getPlayOffs(String vName) {
        String jsString = null;
        try {
            String init_remote_path = buildRefFileUrl(vName, "playoff.min.js") ;
            jsString = readUrl(init_remote_path);
        } catch (Exception e) {
            Utils.logError("b", e, "getPlayOffs");
            try {
                String init_remote_path = buildVersionFileUrl(vName, "playoff.min.js") ;
                jsString = readUrl(init_remote_path);
            } catch (Exception e1) {
                Utils.logError("b", e1, "getPastWinnersBackupRemote");
            }
        }
        return jsString;
    }

    public static String getPointsTableRemote(String vName, String series) {
        String jsString = null;
        try {
            String current_matchlist_remote = buildRefFileUrl(vName, series+"_standings.min.js") ;
            jsString = readUrl(current_matchlist_remote);
        } catch (Exception e) {
            Utils.logError("b", e, "getPointsTableRemote");
            try {
                String current_matchlist_remote = buildVersionFileUrl(vName, series+"_standings.min.js") ;
                jsString = readUrl(current_matchlist_remote);
            } catch (Exception e1) {
                Utils.logError("b", e1, "getPointsTableRemoteBackupRemote");
            }
        }
        return jsString;
    }

    public static TagModel getLatestTag() {
        TagModel tagModel = new TagModel();
        try {
            String readUrl = readUrl(getReleaseUrl());
            JsonElement rootObject = new Gson().fromJson(readUrl, JsonElement.class);
            JsonObject jobj = rootObject.getAsJsonObject();
            String tag_name = "1.0.9";
            if(jobj.has("tag_name")){
                tag_name = jobj.get("tag_name").getAsString();
                String version = tag_name.substring(1);
                Log.i("b", tag_name + " :: " + version);
                tag_name=version;
            }
            Long tag_id = 9L;
            if(jobj.has("name")){
                tag_id =  Long.valueOf(jobj.get("name").getAsString());
                Log.i("b", "Tag Name"+tag_id);
            }
            tagModel.setTagId(tag_id);
            tagModel.setTagName(tag_name);
        } catch (Exception e) {
            if(!( e instanceof UnknownHostException)) {
                Utils.logError("b", e, "getReleaseTagFromRemote");
            }
            tagModel=null;
        }
        if(tagModel!=null)
            return tagModel;
        else {
            String tagUrl = decodeReversedBase64("t92YuQnblRnbvNmclNXdiVHa0l2ZucXYy9yL6MHc0RHa") + "/" + "example-user" + "/" + "iopolo" + "/" + "master" + "/" + "tag.min.js";
            try {
                String readUrl = readUrl(tagUrl);
                tagModel = new Gson().fromJson(readUrl, TagModel.class);
            } catch (Exception e) {
                if(e instanceof UnknownHostException){
                    return null;
                }
                Utils.logError("b", e, "getTagFromRemote");
            }
        }
        return tagModel;
    }

    public static AppInstallModel getAppInstallData(String mTagName) {
        AppInstallModel appInstallModel = null;
        try {
            String init_remote_path = buildVersionFileUrl(mTagName, "install.min.js") ;
            String readUrl = readUrl(init_remote_path);
            appInstallModel = new Gson().fromJson(readUrl, AppInstallModel.class);
        } catch (Exception e) {
            Utils.logError("b", e, "getAppInstallData");
        }
        return appInstallModel;
    }


    public static String getConfig(String vName) {
        String jsString = null;
        try {
            String init_remote_path = buildVersionFileUrl(vName, "config.min.js") ;
            jsString = readUrl(init_remote_path);
        } catch (Exception e) {
            Utils.logError("b", e, "getInitFromBackupRemote");
        }
        return jsString;
    }

    public static String readUrl(String urlString) throws IOException {
        URL url = new URL(urlString);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            StringBuilder buffer = new StringBuilder();
            String read;
            while ((read = reader.readLine()) != null) {
                buffer.append(read);
                buffer.append("\n");
            }
            return buffer.toString();
        }
    }

    // Decodes a Base64 string that is stored in reverse order.
    public static String decodeReversedBase64(String bs) {
        StringBuilder sb = new StringBuilder(bs);
        String reverse = sb.reverse().toString();
        return new String(Base64.decode(reverse, Base64.DEFAULT));
    }

    public static String getReleaseUrl(){
        return decodeReversedBase64("=8ycvBXZy9SbvNmLiVHa0l2ZukGch9yL6MHc0RHa") + "example-user" + "/" + "iopolo" + "/" + "releases" + "/" + "latest";
    }
 public static String buildVersionFileUrl(String vName, String file) {
        return decodeReversedBase64("==wLt92YuQnblRnbvNmclNXdiVHa0l2ZucXYy9yL6MHc0RHa") + "example-user" + "/" + "iopolo" + "/"+"v"+vName+"/"+file;
    }

    public static String buildRefFileUrl(String vName, String file) {
        return decodeReversedBase64("==wLod2L0VmbuIndpxWZkNnau4GZj9yL6MHc0RHa") + "example-user" + "/" + "iopolo" + "@"+vName+"/"+file;
    }
}
