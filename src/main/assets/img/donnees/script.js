// script of the sheets (fiches), loaded after their style.css; the sample sheets call no function
