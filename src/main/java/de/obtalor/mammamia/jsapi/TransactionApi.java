package de.obtalor.mammamia.jsapi;

import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The transaction service under the "transactionService" path; it has no state here.
 */
@Singleton
public class TransactionApi extends JsApiService {

	@Inject
	TransactionApi() {
	}

	@Override
	public String getName() {
		return "transactionService";
	}

	@Override
	protected JSONObject getInitJson() {
		return new JSONObject(ImmutableMap.of("path", getName(), "update", new JSONObject()));
	}
}
