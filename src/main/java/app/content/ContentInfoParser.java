/*
 * Turns a JSONObject of content metadata into a ContentInfo, copying client name, content id,
 * content name, show name, language, advertiser, gender, article type, category and subcategory.
 * Each of those keys that is absent becomes the literal four-character string "null". The other
 * keys are only read through getString or getInt and never stored, so a value that can't be read
 * as that type still stops the walk. Both entry points walk the same keys in almost the same
 * order. parse lets the JSONException reach its caller, while parseSafely catches it, reports it
 * through logError and returns the partly filled object.
 */
package app.content;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import captions.CaptionEntry;
import model.ContentInfo;

public final class ContentInfoParser {

    
    /**
     * Never throws JSONException: the first key that fails to read ends the walk, so fields
     * assigned above it keep their values and fields below it are never set here. For example, a
     * "season" of "abc" makes getInt throw, leaving clientName, contentId, contentName and
     * showName filled but contentLanguage and every later field untouched by this method.
     */
    public static ContentInfo parseSafely(JSONObject object, CaptionEntry captionEntry){


        String finalContentLanguage;
        String finalCategory;
        String finalSubCategory;
        String finalArticleType;
        String finalAdvertiserName;
        String finalContentName;
        String finalGender;
        // Created before the try so the catch path can still return it.
        ContentInfo contentInfo = new ContentInfo();
        try {


            if (object.has("client_name")) {
                contentInfo.clientName = object.getString("client_name");
            } else {
                // An absent key yields the text "null", not a Java null, so this field holds a
                // non-null String whenever this branch runs.
                contentInfo.clientName = "null";
            }
            if (object.has("client_name")) {
                contentInfo.clientName = object.getString("client_name");
            } else {
                contentInfo.clientName = "null";
            }
            if (object.has("content_id")) {
                contentInfo.contentId = object.getString("content_id");
            } else {
                contentInfo.contentId =  "null";
            }
            if (object.has("content_name")) {
                finalContentName = object.getString("content_name");
            } else {
                finalContentName = "null";
            }
            contentInfo.contentName = finalContentName;
            // Values read without being stored still throw when their type is wrong
            if (object.has("content_type")) {
                object.getString("content_type");
            }
            if (object.has("show_name")) {
                contentInfo.showName = object.getString("show_name");
            } else {
                contentInfo.showName = "null";
            }
            if (object.has("season")) {
                // getInt also accepts numeric strings and decimals, so "3" passes; only a value
                // that cannot be read as a number throws here.
                object.getInt("season");
            }
            if (object.has("episode_no")) {
                object.getInt("episode_no");
            }
            if (object.has("duration")) {
                object.getInt("duration");
            }
            if (object.has("content_language")) {
                finalContentLanguage = object.getString("content_language");
            } else {
                finalContentLanguage = "null";
            }
            contentInfo.contentLanguage = finalContentLanguage;
            if (object.has("advertiser_name")) {
                finalAdvertiserName = object.getString("advertiser_name");
            } else {
                finalAdvertiserName = "null";
            }
            contentInfo.advertiserName = finalAdvertiserName;
            if (object.has("document_id")) {
                object.getString("document_id");
            }
            if (object.has("caption")) {
                object.getString("caption");
            }
            if (object.has("start_time")) {
                object.getInt("start_time");
            }
            if (object.has("end_time")) {
                object.getInt("end_time");
            }
            if (object.has("gender")) {
                finalGender = object.getString("gender");
            } else {
                finalGender = "null";
            }
            contentInfo.gender = finalGender;
            if (object.has("content_link")) {
                object.getString("content_link");
            }
            if (object.has("product_details")) {
                object.getString("product_details");
            }
            if (object.has("article_type")) {
                finalArticleType = object.getString("article_type");
            } else {
                finalArticleType = "null";
            }
            contentInfo.articleType = finalArticleType;
            // In parseSafely this check comes after article_type, while parse checks it before
            // end_time; its position decides which fields are already set when it fails.
            if (object.has("caption_regional_language")) {
                object.getString("caption_regional_language");
            }
            if (object.has("category")) {
                finalCategory = object.getString("category");
            } else {
                finalCategory = "null";
            }
            contentInfo.category = finalCategory;
            if (object.has("subcategory")) {
                finalSubCategory = object.getString("subcategory");
            } else {
                finalSubCategory = "null";
            }
            contentInfo.subcategory = finalSubCategory;
            if (object.has("update_time")) {
                object.getString("update_time");
            }
            if (object.has("redirect_link")) {
                object.getString("redirect_link");
            }
            if (object.has("redirect_link_type")) {
                object.getString("redirect_link_type");
            }
            if (object.has("create_time")) {
                object.getString("create_time");
            }

            // Logged only when every key read succeeded, since a JSONException jumps straight to
            // the catch.
            Log.i("examplesdk_log","" + contentInfo.toString());
        } catch (JSONException e) {
            // The failure is reported twice: once under the error tag via logError and once as a
            // stack trace on standard error.
            logError(e);
            e.printStackTrace();
        }

        // The same instance is returned on success and on failure, and no flag reports whether
        // parsing stopped early.
        return contentInfo;
    }


    /**
     * Walks the same keys as parseSafely but without a catch, so any JSONException reaches the
     * caller and no ContentInfo is returned; nothing is logged on success.
     */
    public static ContentInfo parse(JSONObject object, CaptionEntry captionEntry) throws JSONException {


        String finalContentLanguage;
        String finalCategory;
        String finalSubCategory;
        String finalArticleType;
        String finalAdvertiserName;
        String finalContentName;
        String finalGender;
        ContentInfo contentInfo = new ContentInfo();
        if (object.has("client_name")) {
            contentInfo.clientName = object.getString("client_name");
        } else {
            contentInfo.clientName = "null";
        }
        if (object.has("client_name")) {
            contentInfo.clientName = object.getString("client_name");
        } else {
            contentInfo.clientName = "null";
        }
        if (object.has("content_id")) {
            contentInfo.contentId = object.getString("content_id");
        } else {
            contentInfo.contentId =  "null";
        }
        if (object.has("content_name")) {
            finalContentName = object.getString("content_name");
        } else {
            finalContentName = "null";
        }
        contentInfo.contentName = finalContentName;
        // Values read without being stored still throw when their type is wrong
        if (object.has("content_type")) {
            object.getString("content_type");
        }
        if (object.has("show_name")) {
            contentInfo.showName = object.getString("show_name");
        } else {
            contentInfo.showName = "null";
        }
        if (object.has("season")) {
            object.getInt("season");
        }
        if (object.has("episode_no")) {
            object.getInt("episode_no");
        }
        if (object.has("duration")) {
            object.getInt("duration");
        }
        if (object.has("content_language")) {
            finalContentLanguage = object.getString("content_language");
        } else {
            finalContentLanguage = "null";
        }
        contentInfo.contentLanguage = finalContentLanguage;
        if (object.has("advertiser_name")) {
            finalAdvertiserName = object.getString("advertiser_name");
        } else {
            finalAdvertiserName = "null";
        }
        contentInfo.advertiserName = finalAdvertiserName;
        if (object.has("document_id")) {
            object.getString("document_id");
        }
        if (object.has("caption")) {
            object.getString("caption");
        }
        if (object.has("start_time")) {
            object.getInt("start_time");
        }
        // Checked between start_time and end_time here; when several values are malformed, the
        // order decides which key's error is raised first.
        if (object.has("caption_regional_language")) {
            object.getString("caption_regional_language");
        }
        if (object.has("end_time")) {
            object.getInt("end_time");
        }
        if (object.has("gender")) {
            finalGender = object.getString("gender");
        } else {
            finalGender = "null";
        }
        contentInfo.gender = finalGender;
        if (object.has("content_link")) {
            object.getString("content_link");
        }
        if (object.has("product_details")) {
            object.getString("product_details");
        }
        if (object.has("article_type")) {
            finalArticleType = object.getString("article_type");
        } else {
            finalArticleType = "null";
        }
        contentInfo.articleType = finalArticleType;
        if (object.has("category")) {
            finalCategory = object.getString("category");
        } else {
            finalCategory = "null";
        }
        contentInfo.category = finalCategory;
        if (object.has("subcategory")) {
            finalSubCategory = object.getString("subcategory");
        } else {
            finalSubCategory = "null";
        }
        contentInfo.subcategory = finalSubCategory;
        if (object.has("update_time")) {
            object.getString("update_time");
        }
        if (object.has("redirect_link")) {
            object.getString("redirect_link");
        }
        if (object.has("redirect_link_type")) {
            object.getString("redirect_link_type");
        }
        if (object.has("create_time")) {
            object.getString("create_time");
        }
        // Reached only when every present key was read without error.
        return contentInfo;
    }


    /**
     * Builds a two-line report from the exception's message and cause and logs it at info level
     * under the error tag. Both go through StringBuilder.append, so a missing message or cause
     * shows as the text "null".
     */
    public static void logError(Exception e){
        StringBuilder sb = new StringBuilder();
        sb.append("\n message : ").append(e.getMessage());
        sb.append("\n cause : ").append(e.getCause());
        Log.i("examplesdk_err",sb.toString());
    }
}
