/*
 * Shows a list of per-app usage stats, lets the user pick a time range, and opens a detail screen
 * for one package. On every resume the activity attaches itself to the shared TimeFilter with
 * index 0 and rebuilds the list adapter and the duration spinner. Spinner choices pass their
 * position to the same TimeFilter, and usage results come back through the UsageView.Callback
 * methods, which replace the adapter's items. Tapping a package stores it in selectedPackage and
 * opens ActivityInsightDetail. The READ_PHONE_STATE request uses code 212; its result either opens
 * the detail for selectedPackage or shows one of two follow-up dialogs, and onDestroy closes any
 * dialog still showing.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.insights;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppUtils;
import app.billing.DeviceUtilsKt;
import app.billing.PurchasePrefs;
import app.binding.InsightsBinding;

import adapters.InsightsAdapter;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.core.content.ContextCompat;

import highlight.HighlightHelper;

import usage.UsageView;

import filter.TimeFilter;

import model.UsageStat;

import java.util.ArrayList;
import java.util.List;

public class ActivityInsights extends AppCompatActivity
        implements UsageView.Callback,AdapterView.OnItemSelectedListener {
    /**
     * Request code for READ_PHONE_STATE requests; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    public final int requestCode = 212;
    public AlertDialog dialog;
    /**
     * Intent extra key under which openDetail passes the chosen package name to
     * ActivityInsightDetail.
     */
    public static final String PACKAGE_NAME_EXTRA = "_packageName";
    public InsightsBinding binding;
    public InsightsAdapter adapter;
    /**
     * Last package tapped in the list. It stays empty until a tap and is reused when a permission
     * grant opens the detail screen.
     */
    public String selectedPackage = "";
    public PurchasePrefs settings;
    public androidx.appcompat.app.AlertDialog permissionDialog;
    public androidx.appcompat.app.AlertDialog rationaleDialog;

    /**
     * Builds and shows a non-cancelable dialog from layout_permission_request that asks for
     * READ_PHONE_STATE again; onRequestPermissionsResult calls it when a rationale should be
     * shown. Both buttons close the dialog, and retry first requests the permission only if it is
     * not already granted. Any exception while building is printed, and then no dialog appears.
     */
    public final void showPermissionRequest() {
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View dialogView = inflater
                        .inflate(R.layout.layout_permission_request, null);

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ActivityInsights.this);
                builder.setCancelable(false);
                if (dialogView != null) {
                    try {
                        builder.setView(dialogView);
                        permissionDialog = builder.create();

                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        if (permissionDialog.getWindow() != null) {
                            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        TextView txtContent = dialogView.findViewById(R.id.txtContent);
                        ImageView noThanks = dialogView.findViewById(R.id.noThanks);
                        Button retry = dialogView.findViewById(R.id.btnRetry);

                        txtContent.setText("Please allow call permission for this app to work properly.");


                        retry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ContextCompat.checkSelfPermission(ActivityInsights.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ActivityInsights.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                                            requestCode);
                                }

                                permissionDialog.dismiss();
                            }
                        });

                        noThanks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                permissionDialog.dismiss();
                            }
                        });

                        permissionDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InsightsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        settings = new PurchasePrefs(this);
        // The banner area is shown only when the device is online and the purchase flag is not 1;
        // otherwise it is hidden.
        if (DeviceUtilsKt.isOnline(this)&&settings.getPremiumPurchase() != 1) {
            HighlightHelper helper = new HighlightHelper(this);
            helper.show(binding.layoutBottom,true);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity with the shared filter and resets it to the first spinner
        // position on every resume, before the list is rebuilt.
        TimeFilter.getInstance().attach(this).setDuration(0);
        init();
    }


    /**
     * Creates a fresh list adapter and spinner adapter each time it runs, so returning to the
     * screen drops the previous items. The click listener stores the package before opening it, so
     * a later permission result can reuse it.
     */
    public final void init() {
        RecyclerView recyclerView = findViewById(R.id.recycler);

        adapter = new InsightsAdapter(this);

        adapter.setOnPackageClickListener(packageName -> {
            selectedPackage = packageName;
            openDetail(packageName);
        });

        Spinner spinner = findViewById(R.id.spinner);
        spinner.setVisibility(View.VISIBLE);
        // Spinner entries come from R.array.duration, and their positions are the values passed to
        // TimeFilter.setDuration.
        ArrayAdapter durationAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.duration));
        spinner.setAdapter(durationAdapter);

        spinner.setOnItemSelectedListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Offers a choice between requesting READ_PHONE_STATE and going straight to the detail screen
     * for packageName. The request uses the literal 212, which equals requestCode, so
     * onRequestPermissionsResult handles its result. Each button first dismisses the dialog if it
     * is showing.
     */
    public final void showCallPermissionDialog(String packageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_call_permission, null);
        builder.setView(view);

        Button allowPermission = view.findViewById(R.id.btnPermission);
        Button skipOnce = view.findViewById(R.id.btnSkip);
        ImageView exit = view.findViewById(R.id.exit);

        allowPermission.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 212);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        skipOnce.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            openDetail(packageName);
        });

        exit.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        try {
            dialog = builder.create();
            if (dialog.getWindow() != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                // Insets the transparent background by 20 pixels on every side, which leaves a
                // margin around the dialog content.
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                dialog.getWindow().setBackgroundDrawable(insetDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the dialog now held in the field, or closes it if it is already visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onUsageLoaded(List<UsageStat> modelList, long totalTime, int duration) {

        // Replaces the whole list with the loaded stats; totalTime and duration are not used here.
        adapter.setItems(modelList);
    }

    @Override
    public void onEmpty() {
        // An empty result clears the list by handing the adapter a new empty list.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Dismisses each of the three dialogs that is still showing before the activity is destroyed,
     * so none outlives its window.
     */
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            rationaleDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Colors the spinner's displayed text with the primary color and passes position i to the
     * shared TimeFilter as the duration index; the id l is unused.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.primaryColor));
        TimeFilter.getInstance().attach(this).setDuration(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public final void openDetail(String packageName) {
        Intent intent = new Intent(this, ActivityInsightDetail.class);
        intent.putExtra(PACKAGE_NAME_EXTRA, packageName);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant opens the detail for the last tapped package. A denial shows the retry dialog
        // when the system expects a rationale, and otherwise shows the dialog from
        // AppUtils.buildPermissionDialog.
        if (requestCode == this.requestCode) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDetail(selectedPackage);
            } else {
                // User has denied permission previously
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                )) {
                    showPermissionRequest();
                } else {
                    rationaleDialog = AppUtils.buildPermissionDialog(this,"");
                    rationaleDialog.show();
                }
            }
        }
    }
}
