/*
 * Lists the sites packed under the assets sites folder and starts Main with the chosen site's
 * flag. onCreate reads each site's clientBase.json for its display name. Flags and names are added
 * in the same order, so a tapped position picks the flag of the name shown.
 */
package com.sollavan.mcd33183.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.client.ClientBaseVo;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.Main;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 多应用选择：列出随应用发布的站点，选中后以该站点标志启动Main
 */
public class AppSelector extends Activity implements AdapterView.OnItemClickListener {
	private ArrayList<String> flags = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.selectSite);
		ArrayList<String> names = new ArrayList<String>();
		try {
			for (String name : getAssets().list("sites")) {
				// Only the part before the first slash is kept as the flag, and a flag already
				// seen is skipped.
				String flag = name.split("/")[0];
				if (flags.contains(flag))
					continue;
				flags.add(flag);
				// Each site folder needs a clientBase.json; any failure ends the scan, and the
				// list shows the sites read before it.
				InputStream in = getAssets().open("sites/" + flag + "/clientBase.json");
				names.add(((ClientBaseVo) HQCHApplication.instance.mJsonParserProvider.getPageVoParser().parseData(in,
						ClientBaseVo.class)).getPageName());
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Main.class);
		intent.putExtra("flag", flags.get(position));
		startActivity(intent);
		// Finishing removes the selector, so going back from Main does not return here.
		finish();
	}
}
