package data;
import retrofit2.Call;
import in.bradero.istream.models.*;
public interface ApiService {
 Call<UserModel> login(String e, String p, String f);
 Call<UserModel> socialLogin(String n, String e, int p, String id);
 Call<UserModel> register(String n, String e, String c, String m, String p, String f);
 Call<StatusModel> requestOtp(String m);
 Call<MessageStatusModel> verifyOtp(String c);
 Call<OtpVerificationStatusModel> verifySubscriptionOtp(String c, int o, int op);
 Call<StatusModel> checkTransactionStatus(int o);
 Call<StatusModel> submitMobile(String m);
 Call<BuyTelecomSubscriptionModel> buyTelecomSubscription(int s, int o);
}
