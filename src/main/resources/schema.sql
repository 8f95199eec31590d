CREATE TABLE IF NOT EXISTS doc_doctor_workplaces_info (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    doctor_id BIGINT NOT NULL,
    dept_id BIGINT NOT NULL,
    status INT NOT NULL DEFAULT 1
);
