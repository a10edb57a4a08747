/*
 * Row type constants and accessors for item, header or footer, hidden from Jackson.
 */
package pl.cyvofen.pracuj.adapters;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface TypeInterface {

	@JsonIgnore
	int ITEM   = 0;
	@JsonIgnore
	int HEADER = 1;
	@JsonIgnore
	int FOOTER = 2;

	@JsonIgnore
	int  getType();
	@JsonIgnore
	void setType(int type);
}
