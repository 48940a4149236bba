package data;
import android.content.SharedPreferences;
public class BillingGateway { public SharedPreferences preferences; public BillingGateway(SharedPreferences p){preferences=p;}
 public void saveUserId(String id){ preferences.edit().putString("user_id_v3", id).apply(); } }
