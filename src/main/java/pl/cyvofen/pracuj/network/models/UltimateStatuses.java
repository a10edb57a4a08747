/*
 * Holds an application's status timeline read from JSON, where the "timelineItems" array fills a
 * list of Status entries that each pair a converted date with a status string.
 * ServerApplicationStatus maps those status strings to enum constants and falls back to None when
 * no constant matches.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class UltimateStatuses {
	private ArrayList<Status> mItems;

	/**
	 * Jackson fills the list through this setter from the "timelineItems" key, so the Java name
	 * and the JSON key differ.
	 */
	@JsonProperty("timelineItems")
	public void setItems(ArrayList<Status> items) {
		this.mItems = items;
	}

	public ArrayList<Status> getItems() {
		return mItems;
	}

	public static class Status {

		private String mDate = "";
		private String mStatus = "";

		/**
		 * Both getters are ignored by Jackson, so only the annotated setters take part in mapping.
		 */
		@JsonIgnore
		public String getFormatedDate() {
			return mDate;
		}

		@JsonIgnore
		public String getStatusType() {
			return mStatus;
		}

		@JsonProperty("date")
		public void setDate(String date) {
			// The raw date goes through StringTool.formatDateNumber when it is set, so
			// getFormatedDate returns the converted form rather than the JSON text.
			mDate = StringTool.formatDateNumber(date);
		}

		@JsonProperty("status")
		public void setStatusType(String status) {
			mStatus = status;
		}
	}

	public enum ServerApplicationStatus {
		ApplicationDelivered("Delivered"),
		ApplicationDeliveredATS("ExternalAtsDelivered"),
		ApplicationOpened("Opened"),
		ApplicationRejected("Rejected"),
		ApplicationProcessing("Processing"),
		ApplicationCompleted("Completed"),
		ApplicationEmployed("Employed"),
		ApplicationNotYetOpened("NotYetOpened"),
		ApplicationWaitingForInformation("WaitingForInformation"),
		None("");

		private String name;

		private ServerApplicationStatus(String name) {
			this.name = name;
		}

		/**
		 * Scans every constant in declaration order and compares its stored wire name; an unknown
		 * or null name matches nothing and yields None.
		 */
		public static ServerApplicationStatus findServerApplicationStatusByName(String name) {
			for (ServerApplicationStatus value : ServerApplicationStatus.values()) {
				if (value.name.equals(name))
					return value;
			}
			return None;
		}
	}
}
