package in.bradero.istream.models;
public class UserModel { public int status; public String user_id; public String name; public String message; }
