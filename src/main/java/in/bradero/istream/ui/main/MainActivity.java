package in.bradero.istream.ui.main;
public class MainActivity extends base.BaseActivity {}
