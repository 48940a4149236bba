package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import inject.InjectorMap;

/**
 * Injects itself through the application's map before the subclass's onCreate body runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public InjectorMap<Object> injector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((BaseApplication) getApplication()).injector.inject(this);
        super.onCreate(savedInstanceState);
    }
}
