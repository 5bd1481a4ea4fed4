CREATE TABLE IF NOT EXISTS c_merchant_inf (
	merchant_id INT AUTO_INCREMENT PRIMARY KEY,
	merchant_no VARCHAR NOT NULL UNIQUE,
	merchant_name VARCHAR,
	merchant_abbr VARCHAR,
	merchant_add VARCHAR,
	carrierid DECIMAL,
	carrier_name VARCHAR,
	contactor VARCHAR,
	contact_inf VARCHAR,
	entry_type INT,
	merchant_status INT,
	merchant_level INT,
	password VARCHAR,
	consid VARCHAR,
	merid VARCHAR,
	inner_merchant_no VARCHAR,
	app_id VARCHAR,
	via_open_platform INT
);

CREATE TABLE IF NOT EXISTS p_workey_info (
	merchant_id DECIMAL,
	merchant_no VARCHAR,
	key_type DECIMAL,
	work_key VARCHAR,
	key_applytime TIMESTAMP,
	key_usetime DECIMAL,
	begin_time TIMESTAMP,
	end_time TIMESTAMP,
	data_direction DECIMAL
);

CREATE TABLE IF NOT EXISTS p_tasklist_interface (
	merchant_no VARCHAR,
	interface_name VARCHAR,
	if_response VARCHAR,
	PRIMARY KEY (merchant_no, interface_name)
);
