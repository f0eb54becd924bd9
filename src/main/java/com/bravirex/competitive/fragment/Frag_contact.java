/*
 * A contact screen with four tappable views, all routed by view id to this fragment's single
 * onClick. The back icon posts a back Item to the activity-scoped ViewmodelUse. The other three
 * open a chat link in a messaging app after checking that the app is installed, open the dialer
 * with a fixed number, or open a chooser for an email with preset recipient, subject and body.
 * insit registers the listeners only after onViewCreated has set viewmodelUse, so a click never
 * finds it null.
 */
package com.bravirex.competitive.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.FragmentFragContactBinding;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

public class Frag_contact extends Fragment implements View.OnClickListener {

    private FragmentFragContactBinding binding;
    private ViewmodelUse viewmodelUse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_contact, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        insit();
    }

    private void insit() {
        binding.ivContact.setOnClickListener(this);
        binding.llOne.setOnClickListener(this);
        binding.llTwo.setOnClickListener(this);
        binding.llMail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Switching on R.id values in case labels needs them to be compile-time constants.
        switch (view.getId()) {
            case R.id.iv_contact:
                // The same back Item that Frag_aboutus posts: back set to true and an empty
                // keyword.
                Item item = new Item();
                item.setBack(true);
                item.setIsKeyWork("");
                viewmodelUse.select(item);
                break;

            case R.id.ll_one:
                PackageManager pm;
                String smsNumber = "+91 5550100001";
                // The number is appended as-is to the link's phone query, space included.
                String sendText = "https://api.whatsapp.com/send?phone=" + smsNumber;

                try {
                    pm = requireActivity().getPackageManager();
                    // Only a presence check. NameNotFoundException when the package is absent
                    // jumps to the catch, so the intent is never started and a toast is shown
                    // instead.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                    whatsAppIntent.setData(Uri.parse(sendText));
                    startActivity(whatsAppIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getActivity(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;

            case R.id.ll_two:
                String mobile = "5550100002";
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
                // permission is used here.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobile, null));
                // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which is not
                // set here.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(callIntent);
                break;

            case R.id.ll_mail:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("plain/text");
                String[] TO_ADDRESSES = {"contact@coaching-site.example"};
                send.putExtra(Intent.EXTRA_EMAIL, TO_ADDRESSES);
                send.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                send.putExtra(Intent.EXTRA_TEXT, "Text");
                // The chooser makes the user pick an app each time instead of using a default
                // handler for ACTION_SEND.
                startActivity(Intent.createChooser(send, "Send mail..."));

                break;

        }

    }
}
