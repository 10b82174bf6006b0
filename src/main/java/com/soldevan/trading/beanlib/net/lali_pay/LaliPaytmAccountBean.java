/*
 * Holds one Paytm account record: a numeric id plus the account name and number, with plain
 * accessors, and a toString that prints all three fields for logging.
 */
package com.soldevan.trading.beanlib.net.lali_pay;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliPaytmAccountBean extends BaseBean {

	@Override
	public String toString() {
		return "LaliPaytmAccountBean{" +
				"id=" + id +
				", paytmName='" + paytmName + '\'' +
				", paytmNo='" + paytmNo + '\'' +
				'}';
	}

	/**
	 * A primitive long, so a missing id reads as 0 rather than null.
	 */
	private long id;
	private String paytmName;
	private String paytmNo;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPaytmName() {
		return paytmName;
	}

	public void setPaytmName(String paytmName) {
		this.paytmName = paytmName;
	}

	public String getPaytmNo() {
		return paytmNo;
	}

	public void setPaytmNo(String paytmNo) {
		this.paytmNo = paytmNo;
	}
}
