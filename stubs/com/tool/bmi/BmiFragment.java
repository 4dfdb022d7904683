/* Stand-in for the separate BMI tool product hosted by PrivoNiaActivity: takes height (cm) and weight (kg), asks
 * the BMI endpoint through the project's HttpUtil and shows the reply. */
package com.tool.bmi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.base.ToolStandInFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BmiFragment extends ToolStandInFragment {
    public EditText heightInput;
    public EditText weightInput;
    public Button queryButton;
    public TextView resultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(super.onCreateView(inflater, root, savedInstanceState));
        heightInput = addInput(root, "cm");
        weightInput = addInput(root, "kg");
        queryButton = new Button(inflater.getContext());
        queryButton.setText("BMI");
        queryButton.setOnClickListener(v -> query());
        root.addView(queryButton);
        resultText = new TextView(inflater.getContext());
        root.addView(resultText);
        return root;
    }

    private EditText addInput(LinearLayout root, String hint) {
        EditText input = new EditText(root.getContext());
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(input);
        return input;
    }

    public void query() {
        String height = heightInput.getText().toString().trim();
        String weight = weightInput.getText().toString().trim();
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(weight)) {
            resultText.setText("Enter height and weight");
            return;
        }
        resultText.setText("…");
        Handler main = new Handler(Looper.getMainLooper());
        HttpUtil.INSTANCE.sendOkHttpRequest(HttpUtil.INSTANCE.requestParamsBody(height, weight, 0), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> resultText.setText("Error: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                main.post(() -> resultText.setText(body));
            }
        });
    }
}
